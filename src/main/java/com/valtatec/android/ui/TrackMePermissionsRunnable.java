/*
 * Keeps a permission-denied event until run(), which hands it to the fragment's superclass onEvent
 * through the static accessor once posted to the UI thread.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class TrackMePermissionsRunnable
  implements Runnable
{
  final TrackMeFragmentWithViews fragment;
  final Event.PermissionsNotGranted permissionEvent;
  
  TrackMePermissionsRunnable(TrackMeFragmentWithViews trackMeFragment, Event.PermissionsNotGranted event)
  {
    fragment = trackMeFragment;
    permissionEvent = event;
  }
  
  @Override
  public final void run()
  {
    TrackMeFragmentWithViews.access$5200(fragment, permissionEvent);
  }
}
