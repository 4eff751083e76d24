/*
 * Background task that passes its stored name to reconnectIfNeeded on the map fragment, handing
 * any Throwable to the default uncaught-exception handler instead of letting it escape execute.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor.Task;

final class StringBackgroundTask extends Task {

	final MapFragment host;
	final String name;

	StringBackgroundTask(MapFragment host, String id, long delay, String tag, String name) {
		super(id, 0L, tag);
		this.host = host;
		this.name = name;
	}

	@Override
	public final void execute() {
		try {
			host.reconnectIfNeeded(name);
		} catch (Throwable t) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
		}
	}

}
