package com.valtatec.android.dao;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor.Task;

/**
 * Runs AppDao's deletePois. The list is kept by reference, so later changes by the caller are
 * visible.
 */
final class ListTask extends Task {

	final AsyncDao dao;
	final List menuItems;

	ListTask(AsyncDao dao, final String id, final long delay, final String tag, final List menuItems) {
		super(id, 0, tag);
		this.dao = dao;
		this.menuItems = menuItems;
	}

	@Override
	public void execute() {
		try {
			dao.superDeletePois(menuItems);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
