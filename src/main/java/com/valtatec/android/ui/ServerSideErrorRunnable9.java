/*
 * Captures a ServerSideErrorEvent and hands it to the map fragment's onEvent when run; the field's
 * declared type decides which onEvent overload is called.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

final class ServerSideErrorRunnable9 implements Runnable {

	final MapFragment host;
	final ServerSideErrorEvent error;

	ServerSideErrorRunnable9(MapFragment host, ServerSideErrorEvent error) {
		this.host = host;
		this.error = error;
	}

	@Override
	public final void run() {
		host.onEvent(error);
	}

}
