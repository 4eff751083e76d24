/*
 * Holds a GCM event until run(), which hands it to the activity's onEvent on the thread executing
 * the runnable.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

final class TrackeeListGcmEventRunnable
  implements Runnable
{
  final TrackeeListActivity_ activity;
  final GcmEvent gcmEvent;
  
  TrackeeListGcmEventRunnable(TrackeeListActivity_ hostActivity, GcmEvent event)
  {
    activity = hostActivity;
    gcmEvent = event;
  }
  
  @Override
  public final void run()
  {
    activity.onEvent(gcmEvent);
  }
}
