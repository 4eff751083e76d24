/*
 * Runs the activity's icon save for one POI on the AndroidAnnotations background executor, through
 * callSuperSaveIcon.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class PoiSaveBackgroundTaskLong extends BackgroundExecutor.Task {
	final PoiSaveActivity_ activity;
	final Long poiId;
	final String value;
	
	PoiSaveBackgroundTaskLong(PoiSaveActivity_ activity, String id, long delay, String serial, Long poiId, String value) {
		// id lets the executor cancel the task by name. Tasks that share a serial run one after
		// another.
		super(id, 0L, serial);
		this.activity = activity;
		this.poiId = poiId;
		this.value = value;
	}

	@Override
	public void execute() {
		try {
			PoiSaveActivity_.callSuperSaveIcon(activity, poiId, value);
		} catch (Throwable throwable) {
			// Let's propagate the exception to the registered UncaughtExceptionHandler
			Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
			handler.uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
