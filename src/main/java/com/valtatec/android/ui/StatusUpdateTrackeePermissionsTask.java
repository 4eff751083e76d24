/*
 * Runnable that holds one PermissionsNotGranted event, fixed at construction, and when run passes
 * it with the stored activity to the static
 * StatusUpdateTrackeeActivity1_.handlePermissionsNotGranted.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class StatusUpdateTrackeePermissionsTask implements Runnable {

	final StatusUpdateTrackeeActivity1_ activity;
	final Event.PermissionsNotGranted permissionsEvent;

	StatusUpdateTrackeePermissionsTask(StatusUpdateTrackeeActivity1_ activity,
			Event.PermissionsNotGranted permissionsEvent) {
		this.activity = activity;
		this.permissionsEvent = permissionsEvent;
	}

	@Override
	public void run() {
		StatusUpdateTrackeeActivity1_.handlePermissionsNotGranted(activity, permissionsEvent);
	}

}
