/*
 * Keeps a session-expired event until run(), which hands it to the fragment's superclass onEvent
 * through the static accessor after being posted to the UI thread.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

final class TrackMeSessionExpiredRunnable
  implements Runnable
{
  final TrackMeFragmentWithViews fragment;
  final ServerSessionExpiredEvent sessionExpiredEvent;
  
  TrackMeSessionExpiredRunnable(TrackMeFragmentWithViews trackMeFragment, ServerSessionExpiredEvent event)
  {
    fragment = trackMeFragment;
    sessionExpiredEvent = event;
  }
  
  @Override
  public final void run()
  {
    TrackMeFragmentWithViews.access$5400(fragment, sessionExpiredEvent);
  }
}
