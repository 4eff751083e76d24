/*
 * Carries a ServerSideErrorEvent so that RegisterActivity_.access$5800 can be called with it,
 * together with the activity, from a posted Runnable.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

final class RegisterServerErrorRunnable
  implements Runnable
{
  final RegisterActivity_ activity;
  final ServerSideErrorEvent event;

  RegisterServerErrorRunnable(RegisterActivity_ activity, ServerSideErrorEvent event)
  {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run()
  {
    RegisterActivity_.access$5800(this.activity, this.event);
  }
}
