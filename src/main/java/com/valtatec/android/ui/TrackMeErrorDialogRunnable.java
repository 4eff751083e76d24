/*
 * Holds a message resource id until run(), which shows the fragment's superclass error dialog with
 * that id through the static accessor.
 */
package com.valtatec.android.ui;

final class TrackMeErrorDialogRunnable
  implements Runnable
{
  final TrackMeFragmentWithViews fragment;
  final int messageRes;
  
  TrackMeErrorDialogRunnable(TrackMeFragmentWithViews trackMeFragment, int messageId)
  {
    fragment = trackMeFragment;
    messageRes = messageId;
  }
  
  @Override
  public final void run()
  {
    TrackMeFragmentWithViews.access$5000(fragment, messageRes);
  }
}
