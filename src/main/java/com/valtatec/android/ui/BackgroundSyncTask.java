/*
 * Background task that calls unregisterListeners on the map fragment from the executor, handing
 * any Throwable to the default uncaught-exception handler instead of letting it escape execute.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor.Task;

final class BackgroundSyncTask extends Task {

	final MapFragment host;

	BackgroundSyncTask(MapFragment host, String id, long delay, String tag) {
		super(id, 0L, tag);
		this.host = host;
	}

	@Override
	public final void execute() {
		try {
			host.unregisterListeners();
		} catch (Throwable t) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
		}
	}

}
