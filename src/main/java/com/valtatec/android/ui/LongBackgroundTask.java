/*
 * Background task that passes its stored timestamp to refreshRoutes on the map fragment, handing
 * any Throwable to the default uncaught-exception handler.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor.Task;

final class LongBackgroundTask extends Task {

	final MapFragment host;
	/**
	 * Boxed, so a null given to the constructor reaches refreshRoutes unchanged.
	 */
	final Long timestamp;

	LongBackgroundTask(MapFragment host, String id, long delay, String tag, Long timestamp) {
		super(id, 0L, tag);
		this.host = host;
		this.timestamp = timestamp;
	}

	@Override
	public final void execute() {
		try {
			host.refreshRoutes(timestamp);
		} catch (Throwable t) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
		}
	}

}
