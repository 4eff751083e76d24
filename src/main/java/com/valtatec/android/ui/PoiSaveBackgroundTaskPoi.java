/*
 * Saves a whole PoiUi through callSuperSavePoi on the background executor, keeping the work off
 * the caller's thread.
 */
package com.valtatec.android.ui;

import com.valtatec.model.common.PoiUi;

import org.androidannotations.api.BackgroundExecutor;

final class PoiSaveBackgroundTaskPoi extends BackgroundExecutor.Task {
	final PoiSaveActivity_ activity;
	final PoiUi poi;
	
	PoiSaveBackgroundTaskPoi(PoiSaveActivity_ activity, String id, long delay, String serial, PoiUi poi) {
		// Tasks with the same serial run one at a time in the order they were sent. The id allows
		// them to be cancelled.
		super(id, 0L, serial);
		this.activity = activity;
		this.poi = poi;
	}

	@Override
	public void execute() {
		try {
			PoiSaveActivity_.callSuperSavePoi(activity, poi);
		} catch (Throwable throwable) {
			// Let's propagate the exception to the registered UncaughtExceptionHandler
			Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
			handler.uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
