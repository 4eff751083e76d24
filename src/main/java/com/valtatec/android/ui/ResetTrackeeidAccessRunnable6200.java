/*
 * Captures an order id and a card name and passes them to
 * ResetTrackeeidActivity_.showMessageDialog when run.
 */
package com.valtatec.android.ui;

final class ResetTrackeeidAccessRunnable6200
  implements Runnable
{
  final ResetTrackeeidActivity_ activity;
  final String cardName;
  final String orderId;

  /**
   * The constructor takes orderId first and cardName second, the order run uses.
   */
  ResetTrackeeidAccessRunnable6200(ResetTrackeeidActivity_ activity, String orderId, String cardName)
  {
    this.activity = activity;
    this.orderId = orderId;
    this.cardName = cardName;
  }

  @Override
  public final void run()
  {
    this.activity.showMessageDialog(this.orderId, this.cardName);
  }
}
