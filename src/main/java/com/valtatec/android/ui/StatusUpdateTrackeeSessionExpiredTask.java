/*
 * Runnable that holds one ServerSessionExpiredEvent, fixed at construction, and when run passes it
 * together with the stored activity to the static
 * StatusUpdateTrackeeActivity1_.handleSessionExpired.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

final class StatusUpdateTrackeeSessionExpiredTask implements Runnable {

	final StatusUpdateTrackeeActivity1_ activity;
	final ServerSessionExpiredEvent sessionExpiredEvent;

	StatusUpdateTrackeeSessionExpiredTask(StatusUpdateTrackeeActivity1_ activity,
			ServerSessionExpiredEvent sessionExpiredEvent) {
		this.activity = activity;
		this.sessionExpiredEvent = sessionExpiredEvent;
	}

	@Override
	public void run() {
		StatusUpdateTrackeeActivity1_.handleSessionExpired(activity, sessionExpiredEvent);
	}

}
