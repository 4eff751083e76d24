/*
 * Carries one ChannelMessageEvent to the activity's onChannelMessage when run, so the handling can
 * move to whichever thread runs it.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

final class PoiSaveChannelMessageRunnable implements Runnable {
	final PoiSaveActivity_ activity;
	final ChannelMessageEvent event;
	
	PoiSaveChannelMessageRunnable(PoiSaveActivity_ activity, ChannelMessageEvent event) {
		this.activity = activity;
		this.event = event;
	}

	@Override
	public void run() {
		activity.onChannelMessage(event);
	}
}
