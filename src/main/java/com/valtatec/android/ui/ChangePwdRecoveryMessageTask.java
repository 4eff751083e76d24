/*
 * Runnable that stores a message event and hands it to the recovery activity's onEvent overload
 * for MessageEvent when run.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

final class ChangePwdRecoveryMessageTask
  implements Runnable
{
  final ChangePwdRecoveryActivity_ activity;
  final MessageEvent event;
  
  ChangePwdRecoveryMessageTask(ChangePwdRecoveryActivity_ activity, MessageEvent event)
  {
    this.activity = activity;
    this.event = event;
  }
  
  public void run()
  {
    this.activity.onEvent(this.event);
  }
}
