package com.valtatec.android.dao;

import org.androidannotations.api.BackgroundExecutor.Task;

/**
 * Runs AppDao's loadCaches. It carries no data besides the dao.
 */
final class ResetTask extends Task {

	final AsyncDao dao;

	ResetTask(AsyncDao dao, final String id, final long delay, final String tag) {
		super(id, 0, tag);
		this.dao = dao;
	}

	@Override
	public void execute() {
		try {
			dao.superLoadCaches();
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
