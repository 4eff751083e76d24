/*
 * Deferred task whose run() closes the fragment's error dialog by reaching the superclass
 * dismissal through a static accessor.
 */
package com.valtatec.android.ui;

final class TrackMeDismissDialogRunnable
  implements Runnable
{
  final TrackMeFragmentWithViews fragment;
  
  TrackMeDismissDialogRunnable(TrackMeFragmentWithViews trackMeFragment)
  {
    fragment = trackMeFragment;
  }
  
  @Override
  public final void run()
  {
    TrackMeFragmentWithViews.access$4900(fragment);
  }
}
