/*
 * StatusUpdateFragment2.showProgressDialog posts this; run passes the title id and the message id,
 * in that order, to superShowProgressDialog on the main thread.
 */
package com.valtatec.android.ui;

final class UpdateStatusRangeRunnable
  implements Runnable
{
  final int firstValue;
  final StatusUpdateFragment2 fragment;
  final int secondValue;

  UpdateStatusRangeRunnable(StatusUpdateFragment2 fragment, int titleId, int messageId)
  {
    this.fragment = fragment;
    this.firstValue = titleId;
    this.secondValue = messageId;
  }

  @Override
  public final void run()
  {
    this.fragment.superShowProgressDialog(this.firstValue, this.secondValue);
  }
}
