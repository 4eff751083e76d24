/*
 * Built by AsyncDao.clearTrackees; when the executor runs it, execute calls
 * AsyncDao.superClearTrackees and passes any Throwable to the default handler.
 */
package com.valtatec.android.dao;

import org.androidannotations.api.BackgroundExecutor.Task;

/**
 * Runs AppDao's clearTrackees. It carries no data besides the dao.
 */
final class SimpleTask extends Task {

	final AsyncDao dao;

	SimpleTask(AsyncDao dao, final String id, final long delay, final String tag) {
		super(id, 0, tag);
		this.dao = dao;
	}

	@Override
	public void execute() {
		try {
			dao.superClearTrackees();
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
