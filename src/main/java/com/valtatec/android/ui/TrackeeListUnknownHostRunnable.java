/*
 * Holds an unknown-host error event until run(), which passes it to the activity's onEvent on the
 * thread executing the runnable.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class TrackeeListUnknownHostRunnable
  implements Runnable
{
  final TrackeeListActivity_ activity;
  final Event.UnknownHostErrorEvent unknownHostErrorEvent;
  
  TrackeeListUnknownHostRunnable(TrackeeListActivity_ hostActivity, Event.UnknownHostErrorEvent event)
  {
    activity = hostActivity;
    unknownHostErrorEvent = event;
  }
  
  @Override
  public final void run()
  {
    activity.onEvent(unknownHostErrorEvent);
  }
}
