/*
 * AsyncDao.storeBean builds this task with the dao and the bean. When the executor calls execute,
 * the bean goes to AsyncDao.superStoreBean on that thread.
 */
package com.valtatec.android.dao;

import com.valtatec.model.common.ListAdapterBean;

import org.androidannotations.api.BackgroundExecutor.Task;

/**
 * Runs AppDao's storeBean. Failures go to the default uncaught exception handler.
 */
final class BeanInsertTask extends Task {

	final AsyncDao dao;
	final ListAdapterBean order;

	BeanInsertTask(AsyncDao dao, final String id, final long delay, final String tag, final ListAdapterBean order) {
		// The delay argument is ignored, and zero is always passed.
		super(id, 0, tag);
		this.dao = dao;
		this.order = order;
	}

	@Override
	public void execute() {
		try {
			dao.superStoreBean(order);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
