package com.valtatec.android.dao;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor.Task;

/**
 * Runs AppDao's removeTrackees. The list is held by reference until execution and is not copied.
 */
final class ListUpdateTask extends Task {

	final AsyncDao dao;
	final List menuItems;

	ListUpdateTask(AsyncDao dao, final String id, final long delay, final String tag, final List menuItems) {
		super(id, 0, tag);
		this.dao = dao;
		this.menuItems = menuItems;
	}

	@Override
	public void execute() {
		try {
			dao.superRemoveTrackees(menuItems);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
