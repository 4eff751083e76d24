/*
 * Built by AsyncDao.sendChannelMessage; execute forwards the stored name to
 * AsyncDao.superSendChannelMessage, and any Throwable from it goes to the default uncaught
 * exception handler instead of the caller.
 */
package com.valtatec.android.dao;

import org.androidannotations.api.BackgroundExecutor.Task;

/**
 * Runs AppDao's sendChannelMessage with the name captured when AsyncDao.sendChannelMessage was called.
 */
final class StringTask extends Task {

	final AsyncDao dao;
	final String name;

	StringTask(AsyncDao dao, final String id, final long delay, final String tag, final String name) {
		// Only id and tag reach the executor task; delay is replaced by zero.
		super(id, 0, tag);
		this.dao = dao;
		this.name = name;
	}

	@Override
	public void execute() {
		try {
			dao.superSendChannelMessage(name);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
