/*
 * Defers the fragment's superclass error dialog with a title and a message until run(), which
 * passes the stored title and message ids on in that order.
 */
package com.valtatec.android.ui;

final class TrackMeErrorDialogWithTitleRunnable
  implements Runnable
{
  final TrackMeFragmentWithViews fragment;
  final int firstValue;
  final int secondValue;
  
  TrackMeErrorDialogWithTitleRunnable(TrackMeFragmentWithViews trackMeFragment, int titleId, int messageId)
  {
    fragment = trackMeFragment;
    firstValue = titleId;
    secondValue = messageId;
  }
  
  @Override
  public final void run()
  {
    TrackMeFragmentWithViews.access$5100(fragment, firstValue, secondValue);
  }
}
