/*
 * Loads a marker image for a POI off the main thread by calling callSuperLoadMarkerImage with the
 * value and poiId held here.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class PoiSaveBackgroundTaskStringLong extends BackgroundExecutor.Task {
	final PoiSaveActivity_ activity;
	final String value;
	final Long poiId;
	
	PoiSaveBackgroundTaskStringLong(PoiSaveActivity_ activity, String id, long delay, String serial, String value, Long poiId) {
		// The executor uses serial to queue this task after others of the same serial, and id to
		// cancel it.
		super(id, 0L, serial);
		this.activity = activity;
		this.value = value;
		this.poiId = poiId;
	}

	@Override
	public void execute() {
		try {
			PoiSaveActivity_.callSuperLoadMarkerImage(activity, value, poiId);
		} catch (Throwable throwable) {
			// Let's propagate the exception to the registered UncaughtExceptionHandler
			Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
			handler.uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
