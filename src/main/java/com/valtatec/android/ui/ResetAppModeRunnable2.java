/*
 * Captures a ResetAppMode event and hands it to the map fragment's onEvent when run, with the
 * overload picked by the field's declared type.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event.ResetAppMode;

final class ResetAppModeRunnable2 implements Runnable {

	final MapFragment host;
	final ResetAppMode mode;

	ResetAppModeRunnable2(MapFragment host, ResetAppMode mode) {
		this.host = host;
		this.mode = mode;
	}

	@Override
	public final void run() {
		host.onEvent(mode);
	}

}
