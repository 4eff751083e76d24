/*
 * Defers a call to hideProgressDialog on the map fragment until this Runnable is run.
 */
package com.valtatec.android.ui;

final class ControllerClearRunnable implements Runnable {

	final MapFragment host;

	ControllerClearRunnable(MapFragment host) {
		this.host = host;
	}

	@Override
	public final void run() {
		host.hideProgressDialog();
	}

}
