/*
 * Keeps a message event until run(), which passes it to the fragment's superclass onEvent through
 * the static accessor, wherever the runnable runs.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

final class TrackMeMessageEventRunnable
  implements Runnable
{
  final TrackMeFragmentWithViews fragment;
  final MessageEvent messageEvent;
  
  TrackMeMessageEventRunnable(TrackMeFragmentWithViews trackMeFragment, MessageEvent event)
  {
    fragment = trackMeFragment;
    messageEvent = event;
  }
  
  @Override
  public final void run()
  {
    TrackMeFragmentWithViews.access$5300(fragment, messageEvent);
  }
}
