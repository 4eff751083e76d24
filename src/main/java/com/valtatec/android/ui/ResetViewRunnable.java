/*
 * StatusUpdateFragment2.hideProgressDialog posts this so that the base hideProgressDialog runs on
 * the main thread.
 */
package com.valtatec.android.ui;

final class ResetViewRunnable
  implements Runnable
{
  final StatusUpdateFragment2 fragment;

  ResetViewRunnable(StatusUpdateFragment2 fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void run()
  {
    this.fragment.superHideProgressDialog();
  }
}
