/*
 * Captures a PermissionsNotGranted event and hands it to the map fragment's onEvent when run; the
 * field's declared type decides which onEvent overload is called.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event.PermissionsNotGranted;

final class PermissionsNotGrantedRunnable11 implements Runnable {

	final MapFragment host;
	final PermissionsNotGranted permissionsEvent;

	PermissionsNotGrantedRunnable11(MapFragment host, PermissionsNotGranted permissionsEvent) {
		this.host = host;
		this.permissionsEvent = permissionsEvent;
	}

	@Override
	public final void run() {
		host.onEvent(permissionsEvent);
	}

}
