/*
 * Runnable that holds one ServerTimeOutEvent, fixed at construction, and when run passes it with
 * the stored activity to the static StatusUpdateTrackeeActivity1_.handleTimeOut.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

final class StatusUpdateTrackeeTimeOutTask implements Runnable {

	final StatusUpdateTrackeeActivity1_ activity;
	final ServerTimeOutEvent timeOutEvent;

	StatusUpdateTrackeeTimeOutTask(StatusUpdateTrackeeActivity1_ activity, ServerTimeOutEvent timeOutEvent) {
		this.activity = activity;
		this.timeOutEvent = timeOutEvent;
	}

	@Override
	public void run() {
		StatusUpdateTrackeeActivity1_.handleTimeOut(activity, timeOutEvent);
	}

}
