/*
 * Runs callSuperSaveMainImage with the image value and the POI id on the background executor. The
 * arguments go in the order value, then poiId, the reverse of the icon task.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class PoiSaveBackgroundTaskStringId extends BackgroundExecutor.Task {
	final PoiSaveActivity_ activity;
	final String value;
	final Long poiId;
	
	PoiSaveBackgroundTaskStringId(PoiSaveActivity_ activity, String id, long delay, String serial, String value, Long poiId) {
		// id names the task for cancellation, and serial queues it behind other tasks with the
		// same serial.
		super(id, 0L, serial);
		this.activity = activity;
		this.value = value;
		this.poiId = poiId;
	}

	@Override
	public void execute() {
		try {
			PoiSaveActivity_.callSuperSaveMainImage(activity, value, poiId);
		} catch (Throwable throwable) {
			// Let's propagate the exception to the registered UncaughtExceptionHandler
			Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
			handler.uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
