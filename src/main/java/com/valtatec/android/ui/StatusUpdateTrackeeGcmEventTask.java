/*
 * Runnable that holds one GcmEvent and, when run, passes it with the stored activity to the static
 * StatusUpdateTrackeeActivity1_.handleGcmEvent.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

final class StatusUpdateTrackeeGcmEventTask implements Runnable {

	final StatusUpdateTrackeeActivity1_ activity;
	final GcmEvent gcmEvent;

	StatusUpdateTrackeeGcmEventTask(StatusUpdateTrackeeActivity1_ activity, GcmEvent gcmEvent) {
		this.activity = activity;
		this.gcmEvent = gcmEvent;
	}

	@Override
	public void run() {
		StatusUpdateTrackeeActivity1_.handleGcmEvent(activity, gcmEvent);
	}

}
