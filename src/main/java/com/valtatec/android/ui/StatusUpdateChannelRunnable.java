/*
 * Holds one ChannelMessageEvent fixed at construction. When run, it passes that event to the
 * activity's onEventUiThread overload for that type.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

final class StatusUpdateChannelRunnable implements Runnable {
  final StatusUpdateActivity_ activity;
  final ChannelMessageEvent event;

  StatusUpdateChannelRunnable(StatusUpdateActivity_ activity,
      ChannelMessageEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run() {
    activity.onEventUiThread(event);
  }
}
