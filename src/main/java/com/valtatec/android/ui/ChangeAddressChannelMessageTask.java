package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

/**
 * Holds an activity and a channel message event for a deferred call to superOnEvent.
 */
final class ChangeAddressChannelMessageTask implements Runnable {

  final ChangeAddressActivity_ activity;
  final ChannelMessageEvent event;

  ChangeAddressChannelMessageTask(final ChangeAddressActivity_ activity, final ChannelMessageEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run() {
    activity.superOnEvent(event);
  }
}
