/*
 * Background task that calls registerListeners on the map fragment from the executor, handing any
 * Throwable to the default uncaught-exception handler instead of letting it escape execute.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor.Task;

final class BackgroundRefreshTask2 extends Task {

	final MapFragment host;

	BackgroundRefreshTask2(MapFragment host, String id, long delay, String tag) {
		super(id, 0L, tag);
		this.host = host;
	}

	@Override
	public final void execute() {
		try {
			host.registerListeners();
		} catch (Throwable t) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
		}
	}

}
