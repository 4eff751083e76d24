/*
 * Holds title and message ids until run(), which shows the fragment's superclass progress dialog
 * with them, in that order, through the static accessor.
 */
package com.valtatec.android.ui;

final class TrackMeProgressDialogRunnable
  implements Runnable
{
  final TrackMeFragmentWithViews fragment;
  final int firstValue;
  final int secondValue;
  
  TrackMeProgressDialogRunnable(TrackMeFragmentWithViews trackMeFragment, int titleId, int messageId)
  {
    fragment = trackMeFragment;
    firstValue = titleId;
    secondValue = messageId;
  }
  
  @Override
  public final void run()
  {
    TrackMeFragmentWithViews.access$5900(fragment, firstValue, secondValue);
  }
}
