package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

/**
 * Passes the stored unknown-host error event to TrackeeListActivity_ through access$5400 when run.
 */
final class TrackeeListUnknownHostRunnable
  implements Runnable
{
  final TrackeeListActivity_ activity;
  final Event.UnknownHostErrorEvent unknownHostErrorEvent;
  
  TrackeeListUnknownHostRunnable(TrackeeListActivity_ paramTrackeeListActivity_, Event.UnknownHostErrorEvent paramUnknownHostErrorEvent)
  {
    activity = paramTrackeeListActivity_;
    unknownHostErrorEvent = paramUnknownHostErrorEvent;
  }
  
  @Override
  public final void run()
  {
    activity.onEvent(unknownHostErrorEvent);
  }
}
