/*
 * Keeps a server-side error event until run(), which passes it to the fragment's superclass
 * onEvent through the static accessor once the UI thread executes it.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

final class TrackMeServerErrorRunnable
  implements Runnable
{
  final TrackMeFragmentWithViews fragment;
  final ServerSideErrorEvent serverSideErrorEvent;
  
  TrackMeServerErrorRunnable(TrackMeFragmentWithViews trackMeFragment, ServerSideErrorEvent event)
  {
    fragment = trackMeFragment;
    serverSideErrorEvent = event;
  }
  
  @Override
  public final void run()
  {
    TrackMeFragmentWithViews.access$5500(fragment, serverSideErrorEvent);
  }
}
