/*
 * Captures a ServerSessionExpiredEvent and hands it to the map fragment's onEvent when run; the
 * field's declared type decides which overload of onEvent is called.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

final class SessionExpiredRunnable16 implements Runnable {

	final MapFragment host;
	final ServerSessionExpiredEvent sessionEvent;

	SessionExpiredRunnable16(MapFragment host, ServerSessionExpiredEvent sessionEvent) {
		this.host = host;
		this.sessionEvent = sessionEvent;
	}

	@Override
	public final void run() {
		host.onEvent(sessionEvent);
	}

}
