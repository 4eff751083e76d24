/*
 * Runnable that holds one UnknownHostErrorEvent, fixed at construction, and when run passes it
 * together with the stored activity to the static StatusUpdateTrackeeActivity1_.handleUnknownHost.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class StatusUpdateTrackeeUnknownHostTask implements Runnable {

	final StatusUpdateTrackeeActivity1_ activity;
	final Event.UnknownHostErrorEvent unknownHostEvent;

	StatusUpdateTrackeeUnknownHostTask(StatusUpdateTrackeeActivity1_ activity,
			Event.UnknownHostErrorEvent unknownHostEvent) {
		this.activity = activity;
		this.unknownHostEvent = unknownHostEvent;
	}

	@Override
	public void run() {
		StatusUpdateTrackeeActivity1_.handleUnknownHost(activity, unknownHostEvent);
	}

}
