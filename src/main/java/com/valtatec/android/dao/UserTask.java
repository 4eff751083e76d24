/*
 * Built by AsyncDao.sendMessageToUser, this task stores the day, user, name and value. When the
 * executor runs it, all four are passed in that order to AsyncDao.superSendMessageToUser, and any
 * Throwable goes to the default handler.
 */
package com.valtatec.android.dao;

import com.valtatec.model.common.UserUi;

import org.androidannotations.api.BackgroundExecutor.Task;

/**
 * Runs AppDao's sendMessageToUser. The UserUi is held by reference, so changes made before execution
 * are seen.
 */
final class UserTask extends Task {

	final AsyncDao dao;
	final long day;
	final UserUi user;
	final String name;
	final String value;

	UserTask(AsyncDao dao, final String id, final long delay, final String tag, final long day, final UserUi user, final String name, final String value) {
		// The delay argument is dropped, and zero is passed.
		super(id, 0, tag);
		this.dao = dao;
		this.day = day;
		this.user = user;
		this.name = name;
		this.value = value;
	}

	@Override
	public void execute() {
		try {
			dao.superSendMessageToUser(day, user, name, value);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
