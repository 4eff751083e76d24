/*
 * Keeps a server time-out event until run(), which hands it to the fragment's superclass onEvent
 * through the static accessor on the UI thread.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

final class TrackMeTimeOutRunnable
  implements Runnable
{
  final TrackMeFragmentWithViews fragment;
  final ServerTimeOutEvent serverTimeOutEvent;
  
  TrackMeTimeOutRunnable(TrackMeFragmentWithViews hostFragment, ServerTimeOutEvent event)
  {
    fragment = hostFragment;
    serverTimeOutEvent = event;
  }
  
  @Override
  public final void run()
  {
    TrackMeFragmentWithViews.access$5600(fragment, serverTimeOutEvent);
  }
}
