package com.valtatec.android.dao;

import org.androidannotations.api.BackgroundExecutor.Task;

/**
 * Background job for AsyncDao.setAppMode. The page index is copied when the task is built.
 */
final class IntTask extends Task {

	final AsyncDao dao;
	final int value;

	IntTask(AsyncDao dao, final String id, final long delay, final String tag, final int value) {
		super(id, 0, tag);
		this.dao = dao;
		this.value = value;
	}

	@Override
	public void execute() {
		try {
			dao.superSetAppMode(value);
		} catch (Throwable e) {
			// Failures, Errors included, go to the default uncaught exception handler, never to
			// the caller.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
