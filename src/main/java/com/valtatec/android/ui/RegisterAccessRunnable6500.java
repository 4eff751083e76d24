/*
 * Captures two ints and forwards them to RegisterActivity_.access$6500 when run.
 */
package com.valtatec.android.ui;

final class RegisterAccessRunnable6500
  implements Runnable
{
  final RegisterActivity_ activity;
  final int merchantId;
  final int rowIndex;

  /**
   * The parameters come as rowIndex then merchantId, and run passes them on in that same order.
   */
  RegisterAccessRunnable6500(RegisterActivity_ activity, int rowIndex, int merchantId)
  {
    this.activity = activity;
    this.rowIndex = rowIndex;
    this.merchantId = merchantId;
  }

  @Override
  public final void run()
  {
    RegisterActivity_.access$6500(this.activity, this.rowIndex, this.merchantId);
  }
}
