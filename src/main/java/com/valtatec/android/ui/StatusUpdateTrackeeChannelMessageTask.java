/*
 * Runnable that holds one ChannelMessageEvent, fixed at construction, and when run passes it with
 * the stored activity to the static StatusUpdateTrackeeActivity1_.handleChannelMessage.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

final class StatusUpdateTrackeeChannelMessageTask implements Runnable {

	final StatusUpdateTrackeeActivity1_ activity;
	final ChannelMessageEvent channelMessageEvent;

	StatusUpdateTrackeeChannelMessageTask(StatusUpdateTrackeeActivity1_ activity,
			ChannelMessageEvent channelMessageEvent) {
		this.activity = activity;
		this.channelMessageEvent = channelMessageEvent;
	}

	@Override
	public void run() {
		StatusUpdateTrackeeActivity1_.handleChannelMessage(activity, channelMessageEvent);
	}

}
