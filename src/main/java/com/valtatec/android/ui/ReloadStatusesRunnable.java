/*
 * StatusUpdateFragment2.dismissErrorDialog posts this; run performs the base dismissErrorDialog on
 * the main thread.
 */
package com.valtatec.android.ui;

final class ReloadStatusesRunnable
  implements Runnable
{
  final StatusUpdateFragment2 fragment;

  ReloadStatusesRunnable(StatusUpdateFragment2 statusUpdateFragment)
  {
    this.fragment = statusUpdateFragment;
  }

  @Override
  public final void run()
  {
    this.fragment.superDismissErrorDialog();
  }
}
