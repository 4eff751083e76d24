/*
 * Carries a MessageEvent so that RegisterActivity_.access$5600 can be called with it later from a
 * posted Runnable.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

final class RegisterMessageEventRunnable
  implements Runnable
{
  final RegisterActivity_ activity;
  final MessageEvent event;

  RegisterMessageEventRunnable(RegisterActivity_ activity, MessageEvent event)
  {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run()
  {
    RegisterActivity_.access$5600(this.activity, this.event);
  }
}
