/*
 * Background task that calls refreshPois on the map fragment from the executor, handing any
 * Throwable to the default uncaught-exception handler instead of letting it escape execute.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor.Task;

final class BackgroundCleanupTask extends Task {

	final MapFragment host;

	BackgroundCleanupTask(MapFragment host, String id, long delay, String tag) {
		super(id, 0L, tag);
		this.host = host;
	}

	@Override
	public final void execute() {
		try {
			host.refreshPois();
		} catch (Throwable t) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
		}
	}

}
