/*
 * Delivers an UnknownHostErrorEvent to onUnknownHost when run, so the reaction to an unresolved
 * host can be queued onto another thread.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class PoiSaveUnknownHostRunnable implements Runnable {
	final PoiSaveActivity_ activity;
	final Event.UnknownHostErrorEvent event;
	
	PoiSaveUnknownHostRunnable(PoiSaveActivity_ activity, Event.UnknownHostErrorEvent event) {
		this.activity = activity;
		this.event = event;
	}

	@Override
	public void run() {
		activity.onUnknownHost(event);
	}
}
