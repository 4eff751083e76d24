/*
 * Captures two ints and passes them to ResetTrackeeidActivity_.showErrorDialog when run.
 */
package com.valtatec.android.ui;

final class ResetTrackeeidAccessRunnable6700
  implements Runnable
{
  final ResetTrackeeidActivity_ activity;
  final int merchantId;
  final int rowIndex;

  /**
   * The parameters come as rowIndex then merchantId, and run passes them on in that same order.
   */
  ResetTrackeeidAccessRunnable6700(ResetTrackeeidActivity_ activity, int rowIndex, int merchantId)
  {
    this.activity = activity;
    this.rowIndex = rowIndex;
    this.merchantId = merchantId;
  }

  @Override
  public final void run()
  {
    this.activity.showErrorDialog(this.rowIndex, this.merchantId);
  }
}
