/*
 * Captures an int so showErrorDialog can be called with it on the map fragment when this Runnable
 * runs.
 */
package com.valtatec.android.ui;

final class ControllerIntRunnable implements Runnable {

	final MapFragment host;
	final int index;

	ControllerIntRunnable(MapFragment host, int index) {
		this.host = host;
		this.index = index;
	}

	@Override
	public final void run() {
		host.showErrorDialog(index);
	}

}
