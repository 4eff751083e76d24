/*
 * Runnable that stores a server time-out event and passes it to the recovery activity's onEvent
 * overload for that type when run.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

final class ChangePwdRecoveryTimeOutTask
  implements Runnable
{
  final ChangePwdRecoveryActivity_ activity;
  final ServerTimeOutEvent event;
  
  ChangePwdRecoveryTimeOutTask(ChangePwdRecoveryActivity_ activity, ServerTimeOutEvent event)
  {
    this.activity = activity;
    this.event = event;
  }
  
  public void run()
  {
    this.activity.onEvent(this.event);
  }
}
