/*
 * Captures a ServerTimeOutEvent and hands it to the map fragment's onEvent when run; the field's
 * declared type decides which onEvent overload is called.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

final class ServerTimeOutRunnable15 implements Runnable {

	final MapFragment host;
	final ServerTimeOutEvent timeOut;

	ServerTimeOutRunnable15(MapFragment host, ServerTimeOutEvent timeOut) {
		this.host = host;
		this.timeOut = timeOut;
	}

	@Override
	public final void run() {
		host.onEvent(timeOut);
	}

}
