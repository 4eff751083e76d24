package com.valtatec.android.dao;

import org.androidannotations.api.BackgroundExecutor.Task;

/**
 * Runs AppDao's sendTextMessage. day, name and value are passed in the same order they were captured.
 */
final class LongStringTask extends Task {

	final AsyncDao dao;
	final long day;
	final String name;
	final String value;

	LongStringTask(AsyncDao dao, final String id, final long delay, final String tag, final long day, final String name, final String value) {
		super(id, 0, tag);
		this.dao = dao;
		this.day = day;
		this.name = name;
		this.value = value;
	}

	@Override
	public void execute() {
		try {
			dao.superSendTextMessage(day, name, value);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
