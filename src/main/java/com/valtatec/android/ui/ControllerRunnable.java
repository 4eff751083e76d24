/*
 * Defers a call to rebuildPoiMarkers on the map fragment until this Runnable runs.
 */
package com.valtatec.android.ui;

final class ControllerRunnable implements Runnable {

	final MapFragment host;

	ControllerRunnable(MapFragment host) {
		this.host = host;
	}

	@Override
	public final void run() {
		host.rebuildPoiMarkers();
	}

}
