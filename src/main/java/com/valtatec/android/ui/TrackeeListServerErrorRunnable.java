/*
 * Holds a server-side error event until run(), which passes it to the activity's onEvent on the
 * thread executing the runnable.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

final class TrackeeListServerErrorRunnable
  implements Runnable
{
  final TrackeeListActivity_ activity;
  final ServerSideErrorEvent serverSideErrorEvent;
  
  TrackeeListServerErrorRunnable(TrackeeListActivity_ listActivity, ServerSideErrorEvent event)
  {
    activity = listActivity;
    serverSideErrorEvent = event;
  }
  
  @Override
  public final void run()
  {
    activity.onEvent(serverSideErrorEvent);
  }
}
