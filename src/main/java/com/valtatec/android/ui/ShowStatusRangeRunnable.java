package com.valtatec.android.ui;

/**
 * Passes two ints, in the same order, to the fragment's base showErrorDialogWithTitle when run.
 */
final class ShowStatusRangeRunnable
  implements Runnable
{
  final int firstValue;
  final StatusUpdateFragment2 fragment;
  final int secondValue;

  ShowStatusRangeRunnable(StatusUpdateFragment2 paramStatusUpdateFragment2, int paramInt1, int paramInt2)
  {
    this.fragment = paramStatusUpdateFragment2;
    this.firstValue = paramInt1;
    this.secondValue = paramInt2;
  }

  @Override
  public final void run()
  {
    this.fragment.superShowErrorDialogWithTitle(this.firstValue, this.secondValue);
  }
}
