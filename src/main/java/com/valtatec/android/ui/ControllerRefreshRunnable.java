/*
 * Defers a call to redrawPois on the map fragment until this Runnable is run.
 */
package com.valtatec.android.ui;

final class ControllerRefreshRunnable implements Runnable {

	final MapFragment host;

	ControllerRefreshRunnable(MapFragment host) {
		this.host = host;
	}

	@Override
	public final void run() {
		host.redrawPois();
	}

}
