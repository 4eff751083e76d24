/*
 * Captures a map polyline so removePolyline can be called with it on the map fragment when this
 * Runnable runs.
 */
package com.valtatec.android.ui;

import com.google.android.gms.maps.model.Polyline;

final class PolylineRunnable implements Runnable {

	final MapFragment host;
	final Polyline polyline;

	PolylineRunnable(MapFragment host, Polyline polyline) {
		this.host = host;
		this.polyline = polyline;
	}

	@Override
	public final void run() {
		host.removePolyline(polyline);
	}

}
