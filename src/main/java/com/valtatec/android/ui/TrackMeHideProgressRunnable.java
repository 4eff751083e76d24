/*
 * Deferred task whose run() hides the fragment's progress dialog by calling the superclass version
 * through the static accessor.
 */
package com.valtatec.android.ui;

final class TrackMeHideProgressRunnable
  implements Runnable
{
  final TrackMeFragmentWithViews fragment;
  
  TrackMeHideProgressRunnable(TrackMeFragmentWithViews trackMeFragment)
  {
    fragment = trackMeFragment;
  }
  
  @Override
  public final void run()
  {
    TrackMeFragmentWithViews.access$5800(fragment);
  }
}
