package com.valtatec.android.dao;

import android.content.Context;

import org.androidannotations.api.BackgroundExecutor.Task;

/**
 * Runs AppDao's initialize. It holds the caller's context, not the application context, until
 * it runs.
 */
final class ContextTask extends Task {

	final AsyncDao dao;
	final Context context;

	ContextTask(AsyncDao dao, final String id, final long delay, final String tag, final Context context) {
		super(id, 0, tag);
		this.dao = dao;
		this.context = context;
	}

	@Override
	public void execute() {
		try {
			dao.superInitialize(context);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
