/*
 * Holds a raw message string until run(), which shows the fragment's superclass text error dialog
 * through the static accessor.
 */
package com.valtatec.android.ui;

final class TrackMeErrorTextRunnable
  implements Runnable
{
  final TrackMeFragmentWithViews fragment;
  final String message;
  
  TrackMeErrorTextRunnable(TrackMeFragmentWithViews hostFragment, String messageText)
  {
    fragment = hostFragment;
    message = messageText;
  }
  
  @Override
  public final void run()
  {
    TrackMeFragmentWithViews.access$5700(fragment, message);
  }
}
