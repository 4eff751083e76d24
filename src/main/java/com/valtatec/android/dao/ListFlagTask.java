package com.valtatec.android.dao;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor.Task;

/**
 * Runs AppDao's removeBeans with the list reference and the flag value captured when the task
 * was built.
 */
final class ListFlagTask extends Task {

	final AsyncDao dao;
	final List menuItems;
	final boolean dirtyFlag;

	ListFlagTask(AsyncDao dao, final String id, final long delay, final String tag, final List menuItems, final boolean dirtyFlag) {
		super(id, 0, tag);
		this.dao = dao;
		this.menuItems = menuItems;
		this.dirtyFlag = dirtyFlag;
	}

	@Override
	public void execute() {
		try {
			dao.superRemoveBeans(menuItems, dirtyFlag);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
