package com.valtatec.android.dao;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor.Task;

/**
 * Runs AppDao's deleteBeans. Throwable is caught, so Errors as well as exceptions reach the
 * default handler.
 */
final class ListReplaceTask extends Task {

	final AsyncDao dao;
	final List objects;

	ListReplaceTask(AsyncDao dao, final String id, final long delay, final String tag, final List objects) {
		super(id, 0, tag);
		this.dao = dao;
		this.objects = objects;
	}

	@Override
	public void execute() {
		try {
			dao.superDeleteBeans(objects);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
