/*
 * Holds one ChannelMessageEvent fixed at construction. When run, on whichever thread runs it, it
 * hands that event to the activity's onEvent overload for that type.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

final class SendMessageChannelRunnable implements Runnable {
  final SendMessageActivity_ activity;
  final ChannelMessageEvent event;

  SendMessageChannelRunnable(SendMessageActivity_ activity,
      ChannelMessageEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run() {
    activity.onEvent(event);
  }
}
