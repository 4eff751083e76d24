/*
 * Captures a message and a map marker and passes both to updateUserMarker on the map fragment when
 * run, message first and marker second.
 */
package com.valtatec.android.ui;

import com.google.android.gms.maps.model.Marker;
import com.valtatec.model.common.message.MtMessage;

final class MessageMarkerRunnable implements Runnable {

	final MapFragment host;
	final MtMessage message;
	final Marker marker;

	MessageMarkerRunnable(MapFragment host, MtMessage message, Marker marker) {
		this.host = host;
		this.message = message;
		this.marker = marker;
	}

	@Override
	public final void run() {
		host.updateUserMarker(message, marker);
	}

}
