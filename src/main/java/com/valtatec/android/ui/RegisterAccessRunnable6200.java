/*
 * Captures an order id and a card name and forwards them to RegisterActivity_.access$6200 when
 * run.
 */
package com.valtatec.android.ui;

final class RegisterAccessRunnable6200
  implements Runnable
{
  final RegisterActivity_ activity;
  final String cardName;
  final String orderId;

  /**
   * The constructor takes orderId before cardName, although the fields are declared in the other
   * order.
   */
  RegisterAccessRunnable6200(RegisterActivity_ activity, String orderId, String cardName)
  {
    this.activity = activity;
    this.orderId = orderId;
    this.cardName = cardName;
  }

  @Override
  public final void run()
  {
    RegisterActivity_.access$6200(this.activity, this.orderId, this.cardName);
  }
}
