package com.valtatec.android.ui;

/**
 * Runs the fragment's base hideProgressDialog once the posted task executes.
 */
final class ResetViewRunnable
  implements Runnable
{
  final StatusUpdateFragment2 fragment;

  ResetViewRunnable(StatusUpdateFragment2 paramStatusUpdateFragment2)
  {
    this.fragment = paramStatusUpdateFragment2;
  }

  @Override
  public final void run()
  {
    this.fragment.superHideProgressDialog();
  }
}
