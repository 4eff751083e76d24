/*
 * Captures a RefreshPois event and hands it to the map fragment's onEvent when run; the field's
 * declared type decides which onEvent overload is called.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event.RefreshPois;

final class RefreshPoisRunnable implements Runnable {

	final MapFragment host;
	final RefreshPois poisEvent;

	RefreshPoisRunnable(MapFragment host, RefreshPois poisEvent) {
		this.host = host;
		this.poisEvent = poisEvent;
	}

	@Override
	public final void run() {
		host.onEvent(poisEvent);
	}

}
