/*
 * Runnable that holds one ServerSideErrorEvent, fixed at construction, and when run passes it with
 * the stored activity to the static StatusUpdateTrackeeActivity1_.handleServerError.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

final class StatusUpdateTrackeeServerErrorTask implements Runnable {

	final StatusUpdateTrackeeActivity1_ activity;
	final ServerSideErrorEvent errorEvent;

	StatusUpdateTrackeeServerErrorTask(StatusUpdateTrackeeActivity1_ activity,
			ServerSideErrorEvent errorEvent) {
		this.activity = activity;
		this.errorEvent = errorEvent;
	}

	@Override
	public void run() {
		StatusUpdateTrackeeActivity1_.handleServerError(activity, errorEvent);
	}

}
