/*
 * Captures a MessageEvent and hands it to the map fragment's onEvent when run; the field's
 * declared type decides which onEvent overload is called.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

final class MessageEventRunnable10 implements Runnable {

	final MapFragment host;
	final MessageEvent event;

	MessageEventRunnable10(MapFragment host, MessageEvent event) {
		this.host = host;
		this.event = event;
	}

	@Override
	public final void run() {
		host.onEvent(event);
	}

}
