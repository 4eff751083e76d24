package com.valtatec.android.dao;

import org.androidannotations.api.BackgroundExecutor.Task;

/**
 * Runs AppDao's saveStop. It has no arguments, so nothing is captured besides the dao.
 */
final class ClearTask extends Task {

	final AsyncDao dao;

	ClearTask(AsyncDao dao, final String id, final long delay, final String tag) {
		super(id, 0, tag);
		this.dao = dao;
	}

	@Override
	public void execute() {
		try {
			dao.superSaveStop();
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
