/*
 * Captures a flag so showNoInternet can be called on the map fragment later, on whichever thread
 * runs this Runnable.
 */
package com.valtatec.android.ui;

final class BooleanRunnable implements Runnable {

	final MapFragment host;
	final boolean flag;

	BooleanRunnable(MapFragment host, boolean flag) {
		this.host = host;
		this.flag = flag;
	}

	@Override
	public final void run() {
		host.showNoInternet(flag);
	}

}
