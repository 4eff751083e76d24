/*
 * Captures a map marker so removeMarker can be called with it on the map fragment when this
 * Runnable runs.
 */
package com.valtatec.android.ui;

import com.google.android.gms.maps.model.Marker;

final class MarkerRunnable implements Runnable {

	final MapFragment host;
	final Marker marker;

	MarkerRunnable(MapFragment host, Marker marker) {
		this.host = host;
		this.marker = marker;
	}

	@Override
	public final void run() {
		host.removeMarker(marker);
	}

}
