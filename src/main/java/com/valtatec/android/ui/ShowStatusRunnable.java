package com.valtatec.android.ui;

/**
 * Passes one int to the fragment's base showErrorDialog when run.
 */
final class ShowStatusRunnable
  implements Runnable
{
  final int index;
  final StatusUpdateFragment2 fragment;

  ShowStatusRunnable(StatusUpdateFragment2 paramStatusUpdateFragment2, int paramInt)
  {
    this.fragment = paramStatusUpdateFragment2;
    this.index = paramInt;
  }

  @Override
  public final void run()
  {
    this.fragment.superShowErrorDialog(this.index);
  }
}
