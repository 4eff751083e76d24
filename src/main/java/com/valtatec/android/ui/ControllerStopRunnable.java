/*
 * Defers a call to the map fragment's onStop until this Runnable runs.
 */
package com.valtatec.android.ui;

final class ControllerStopRunnable implements Runnable {

	final MapFragment host;

	ControllerStopRunnable(MapFragment host) {
		this.host = host;
	}

	@Override
	public final void run() {
		host.onStop();
	}

}
