/*
 * Hands a ServerTimeOutEvent to onServerTimeout when run, so the timeout handling can be queued
 * for later.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

final class PoiSaveServerTimeoutRunnable implements Runnable {
	final PoiSaveActivity_ activity;
	final ServerTimeOutEvent event;
	
	PoiSaveServerTimeoutRunnable(PoiSaveActivity_ activity, ServerTimeOutEvent event) {
		this.activity = activity;
		this.event = event;
	}

	@Override
	public void run() {
		activity.onServerTimeout(event);
	}
}
