/*
 * Captures a message so addUserMarker can be called with it on the map fragment when this Runnable
 * runs.
 */
package com.valtatec.android.ui;

import com.valtatec.model.common.message.MtMessage;

final class MessageRunnable3 implements Runnable {

	final MapFragment host;
	final MtMessage message;

	MessageRunnable3(MapFragment host, MtMessage message) {
		this.host = host;
		this.message = message;
	}

	@Override
	public final void run() {
		host.addUserMarker(message);
	}

}
