/*
 * Delivers a PermissionsNotGranted event to onPermissionsDenied when run, so the reaction to
 * refused permissions can be queued elsewhere.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class PoiSavePermissionsDeniedRunnable implements Runnable {
	final PoiSaveActivity_ activity;
	final Event.PermissionsNotGranted event;
	
	PoiSavePermissionsDeniedRunnable(PoiSaveActivity_ activity, Event.PermissionsNotGranted event) {
		this.activity = activity;
		this.event = event;
	}

	@Override
	public void run() {
		activity.onPermissionsDenied(event);
	}
}
