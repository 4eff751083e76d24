/*
 * Built by AsyncDao.resetAppMode; execute hands the stored index to AsyncDao.superResetAppMode,
 * which runs the inherited resetAppMode on the executor thread.
 */
package com.valtatec.android.dao;

import org.androidannotations.api.BackgroundExecutor.Task;

/**
 * Runs AppDao's resetAppMode with the index copied when AsyncDao.resetAppMode was called.
 */
final class IntIndexTask extends Task {

	final AsyncDao dao;
	final int index;

	IntIndexTask(AsyncDao dao, final String id, final long delay, final String tag, final int index) {
		// delay is ignored, and zero is always passed.
		super(id, 0, tag);
		this.dao = dao;
		this.index = index;
	}

	@Override
	public void execute() {
		try {
			dao.superResetAppMode(index);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
