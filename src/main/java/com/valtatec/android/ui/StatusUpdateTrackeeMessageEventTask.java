/*
 * Runnable that holds one MessageEvent, fixed at construction, and when run passes it with the
 * stored activity to the static StatusUpdateTrackeeActivity1_.handleMessageEvent.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

final class StatusUpdateTrackeeMessageEventTask implements Runnable {

	final StatusUpdateTrackeeActivity1_ activity;
	final MessageEvent messageEvent;

	StatusUpdateTrackeeMessageEventTask(StatusUpdateTrackeeActivity1_ activity, MessageEvent messageEvent) {
		this.activity = activity;
		this.messageEvent = messageEvent;
	}

	@Override
	public void run() {
		StatusUpdateTrackeeActivity1_.handleMessageEvent(activity, messageEvent);
	}

}
