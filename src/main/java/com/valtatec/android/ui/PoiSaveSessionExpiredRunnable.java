/*
 * Keeps one ServerSessionExpiredEvent and passes it to onSessionExpired when run, so the
 * expired-session handling can run on a chosen thread.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

final class PoiSaveSessionExpiredRunnable implements Runnable {
	final PoiSaveActivity_ activity;
	final ServerSessionExpiredEvent event;
	
	PoiSaveSessionExpiredRunnable(PoiSaveActivity_ activity, ServerSessionExpiredEvent event) {
		this.activity = activity;
		this.event = event;
	}

	@Override
	public void run() {
		activity.onSessionExpired(event);
	}
}
