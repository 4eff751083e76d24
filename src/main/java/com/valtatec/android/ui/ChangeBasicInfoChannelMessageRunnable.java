package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

/**
 * Keeps the channel message event given at construction, so superOnEvent receives it when
 * this runs.
 */
final class ChangeBasicInfoChannelMessageRunnable implements Runnable {
  final ChangeBasicInfoActivity_ activity;
  final ChannelMessageEvent channelMessageEvent;

  ChangeBasicInfoChannelMessageRunnable(ChangeBasicInfoActivity_ activity,
      ChannelMessageEvent channelMessageEvent) {
    this.activity = activity;
    this.channelMessageEvent = channelMessageEvent;
  }

  @Override
  public final void run() {
    activity.superOnEvent(channelMessageEvent);
  }
}
