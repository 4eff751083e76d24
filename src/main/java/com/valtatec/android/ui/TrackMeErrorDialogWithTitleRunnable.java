package com.valtatec.android.ui;

/**
 * Runs the superclass showErrorDialogWithTitle with both stored ints, in the same order they were
 * passed.
 */
final class TrackMeErrorDialogWithTitleRunnable
  implements Runnable
{
  final TrackMeFragmentWithViews fragment;
  final int firstValue;
  final int secondValue;
  
  TrackMeErrorDialogWithTitleRunnable(TrackMeFragmentWithViews paramFragment, int paramInt1, int paramInt2)
  {
    fragment = paramFragment;
    firstValue = paramInt1;
    secondValue = paramInt2;
  }
  
  @Override
  public final void run()
  {
    TrackMeFragmentWithViews.access$5100(fragment, firstValue, secondValue);
  }
}
