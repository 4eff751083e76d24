package com.valtatec.android.dao;

import com.valtatec.model.common.ListAdapterBean;

import org.androidannotations.api.BackgroundExecutor.Task;

/**
 * Runs AppDao's loadTrackeeData. Failures go to the default uncaught exception handler, not to the
 * caller.
 */
final class BeanTask extends Task {

	final AsyncDao dao;
	final ListAdapterBean order;

	BeanTask(AsyncDao dao, final String id, final long delay, final String tag, final ListAdapterBean order) {
		super(id, 0, tag);
		this.dao = dao;
		this.order = order;
	}

	@Override
	public void execute() {
		try {
			dao.superLoadTrackeeData(order);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
