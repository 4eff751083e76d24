/*
 * Delivers one ServerSideErrorEvent to onServerError when run, so the error reaction can move onto
 * another thread.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

final class PoiSaveServerErrorRunnable implements Runnable {
	final PoiSaveActivity_ activity;
	final ServerSideErrorEvent event;
	
	PoiSaveServerErrorRunnable(PoiSaveActivity_ activity, ServerSideErrorEvent event) {
		this.activity = activity;
		this.event = event;
	}

	@Override
	public void run() {
		activity.onServerError(event);
	}
}
