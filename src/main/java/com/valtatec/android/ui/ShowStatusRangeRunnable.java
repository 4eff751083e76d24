/*
 * StatusUpdateFragment2.showErrorDialogWithTitle posts this; on the main thread, run passes
 * firstValue as the title id and secondValue as the message id to superShowErrorDialogWithTitle.
 */
package com.valtatec.android.ui;

final class ShowStatusRangeRunnable
  implements Runnable
{
  final int firstValue;
  final StatusUpdateFragment2 fragment;
  final int secondValue;

  ShowStatusRangeRunnable(StatusUpdateFragment2 statusFragment, int titleId, int messageId)
  {
    this.fragment = statusFragment;
    this.firstValue = titleId;
    this.secondValue = messageId;
  }

  @Override
  public final void run()
  {
    this.fragment.superShowErrorDialogWithTitle(this.firstValue, this.secondValue);
  }
}
