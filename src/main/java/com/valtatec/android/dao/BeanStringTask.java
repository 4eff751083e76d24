package com.valtatec.android.dao;

import com.valtatec.model.common.ListAdapterBean;

import org.androidannotations.api.BackgroundExecutor.Task;

final class BeanStringTask extends Task {

	final AsyncDao dao;
	final ListAdapterBean order;
	/**
	 * Holds tag2, the status for updateStatus. The constructor's tag argument goes only to the
	 * executor.
	 */
	final String tag;

	BeanStringTask(AsyncDao dao, final String id, final long delay, final String tag, final ListAdapterBean order, final String tag2) {
		super(id, 0, tag);
		this.dao = dao;
		this.order = order;
		this.tag = tag2;
	}

	@Override
	public void execute() {
		try {
			dao.superUpdateStatus(order, tag);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
