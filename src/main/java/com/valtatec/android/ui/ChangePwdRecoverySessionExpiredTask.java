/*
 * Runnable that keeps a server session-expired event and hands it to the recovery activity's
 * matching onEvent overload when it runs.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

final class ChangePwdRecoverySessionExpiredTask
  implements Runnable
{
  final ChangePwdRecoveryActivity_ activity;
  final ServerSessionExpiredEvent event;
  
  ChangePwdRecoverySessionExpiredTask(ChangePwdRecoveryActivity_ activity, ServerSessionExpiredEvent event)
  {
    this.activity = activity;
    this.event = event;
  }
  
  public void run()
  {
    this.activity.onEvent(this.event);
  }
}
