/*
 * Carries a ServerTimeOutEvent so that RegisterActivity_.access$5900 can be called with it,
 * together with the activity, from a posted Runnable.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

final class RegisterServerTimeOutRunnable
  implements Runnable
{
  final RegisterActivity_ activity;
  final ServerTimeOutEvent event;

  RegisterServerTimeOutRunnable(RegisterActivity_ activity, ServerTimeOutEvent event)
  {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run()
  {
    RegisterActivity_.access$5900(this.activity, this.event);
  }
}
