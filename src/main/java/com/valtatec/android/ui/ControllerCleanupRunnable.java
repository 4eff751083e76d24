/*
 * Defers a call to dismissErrorDialog on the map fragment until this Runnable is run.
 */
package com.valtatec.android.ui;

final class ControllerCleanupRunnable implements Runnable {

	final MapFragment host;

	ControllerCleanupRunnable(MapFragment host) {
		this.host = host;
	}

	@Override
	public final void run() {
		host.dismissErrorDialog();
	}

}
