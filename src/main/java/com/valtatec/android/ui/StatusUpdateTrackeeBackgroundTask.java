/*
 * Executor task that calls the static StatusUpdateTrackeeActivity1_.sendStatus with the stored
 * label and count once it runs under the given id, delay and tag.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class StatusUpdateTrackeeBackgroundTask extends BackgroundExecutor.Task {

	final StatusUpdateTrackeeActivity1_ activity;
	final String label;
	final Integer count;

	StatusUpdateTrackeeBackgroundTask(StatusUpdateTrackeeActivity1_ activity, String id, long delay, String tag,
			String label, Integer count) {
		super(id, delay, tag);
		this.activity = activity;
		this.label = label;
		this.count = count;
	}

	@Override
	public void execute() {
		try {
			StatusUpdateTrackeeActivity1_.sendStatus(activity, label, count);
		} catch (Throwable e) {
			// A throwable from sendStatus goes to the default uncaught-exception handler instead
			// of leaving execute.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}

}
