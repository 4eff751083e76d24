/*
 * Pairs an activity with a channel message event, so the activity's superOnEvent can run with that
 * event whenever this Runnable runs.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

final class BlockedTrackeeListChannelMessageTask implements Runnable {

  final BlockedTrackeeListActivity_ activity;
  final ChannelMessageEvent event;

  BlockedTrackeeListChannelMessageTask(final BlockedTrackeeListActivity_ activity, final ChannelMessageEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run() {
    activity.superOnEvent(event);
  }
}
