/*
 * Carries a ServerSessionExpiredEvent so that RegisterActivity_.access$5700 can be called with it,
 * together with the activity, when the Runnable is run later.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

final class RegisterSessionExpiredRunnable
  implements Runnable
{
  final RegisterActivity_ activity;
  final ServerSessionExpiredEvent event;

  RegisterSessionExpiredRunnable(RegisterActivity_ activity, ServerSessionExpiredEvent event)
  {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run()
  {
    RegisterActivity_.access$5700(this.activity, this.event);
  }
}
