/*
 * Holds a channel message event until run(), which passes it to the activity's onEvent on
 * whichever thread executes this runnable.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

final class TrackeeListChannelMessageRunnable
  implements Runnable
{
  final TrackeeListActivity_ activity;
  final ChannelMessageEvent channelMessageEvent;
  
  TrackeeListChannelMessageRunnable(TrackeeListActivity_ trackeeListActivity, ChannelMessageEvent event)
  {
    activity = trackeeListActivity;
    channelMessageEvent = event;
  }
  
  @Override
  public final void run()
  {
    activity.onEvent(channelMessageEvent);
  }
}
