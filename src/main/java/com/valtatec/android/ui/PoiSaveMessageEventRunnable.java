/*
 * Passes one MessageEvent to the activity's onMessageEvent when run, so the event handling can be
 * queued onto another thread.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

final class PoiSaveMessageEventRunnable implements Runnable {
	final PoiSaveActivity_ activity;
	final MessageEvent event;
	
	PoiSaveMessageEventRunnable(PoiSaveActivity_ activity, MessageEvent event) {
		this.activity = activity;
		this.event = event;
	}

	@Override
	public void run() {
		activity.onMessageEvent(event);
	}
}
