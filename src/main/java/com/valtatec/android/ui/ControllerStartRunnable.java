/*
 * Defers a call to the map fragment's onStart until this Runnable runs.
 */
package com.valtatec.android.ui;

final class ControllerStartRunnable implements Runnable {

	final MapFragment host;

	ControllerStartRunnable(MapFragment host) {
		this.host = host;
	}

	@Override
	public final void run() {
		host.onStart();
	}

}
