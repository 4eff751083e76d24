/*
 * Captures a DriverRoutesLoaded event and hands it to the map fragment's onEvent when run; the
 * field's declared type decides which onEvent overload is called.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event.DriverRoutesLoaded;

final class DriverRoutesLoadedRunnable implements Runnable {

	final MapFragment host;
	final DriverRoutesLoaded routesEvent;

	DriverRoutesLoadedRunnable(MapFragment host, DriverRoutesLoaded routesEvent) {
		this.host = host;
		this.routesEvent = routesEvent;
	}

	@Override
	public final void run() {
		host.onEvent(routesEvent);
	}

}
