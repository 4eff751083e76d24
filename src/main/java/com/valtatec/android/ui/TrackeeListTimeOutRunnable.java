/*
 * Holds a server time-out event until run(), which passes it to the activity's onEvent on the
 * thread executing the runnable.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

final class TrackeeListTimeOutRunnable
  implements Runnable
{
  final TrackeeListActivity_ activity;
  final ServerTimeOutEvent serverTimeOutEvent;
  
  TrackeeListTimeOutRunnable(TrackeeListActivity_ trackeeListActivity, ServerTimeOutEvent event)
  {
    activity = trackeeListActivity;
    serverTimeOutEvent = event;
  }
  
  @Override
  public final void run()
  {
    activity.onEvent(serverTimeOutEvent);
  }
}
