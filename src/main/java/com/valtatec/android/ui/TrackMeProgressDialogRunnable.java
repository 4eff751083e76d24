package com.valtatec.android.ui;

/**
 * Runs the superclass showProgressDialog with both stored ints, in the same order they were
 * passed.
 */
final class TrackMeProgressDialogRunnable
  implements Runnable
{
  final TrackMeFragmentWithViews fragment;
  final int firstValue;
  final int secondValue;
  
  TrackMeProgressDialogRunnable(TrackMeFragmentWithViews paramFragment, int paramInt1, int paramInt2)
  {
    fragment = paramFragment;
    firstValue = paramInt1;
    secondValue = paramInt2;
  }
  
  @Override
  public final void run()
  {
    TrackMeFragmentWithViews.access$5900(fragment, firstValue, secondValue);
  }
}
