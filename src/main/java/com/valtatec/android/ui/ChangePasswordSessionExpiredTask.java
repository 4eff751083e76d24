/*
 * Runnable that keeps a server session-expired event and hands it to the password activity's
 * matching onEvent overload when it runs.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

final class ChangePasswordSessionExpiredTask
  implements Runnable
{
  final ChangePasswordActivity_ activity;
  final ServerSessionExpiredEvent event;
  
  ChangePasswordSessionExpiredTask(ChangePasswordActivity_ activity, ServerSessionExpiredEvent event)
  {
    this.activity = activity;
    this.event = event;
  }
  
  public void run()
  {
    this.activity.onEvent(this.event);
  }
}
