/*
 * Runnable that holds an unknown-host error event and delivers it to the recovery activity's
 * matching onEvent overload when it runs.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class ChangePwdRecoveryUnknownHostTask
  implements Runnable
{
  final ChangePwdRecoveryActivity_ activity;
  final Event.UnknownHostErrorEvent event;
  
  ChangePwdRecoveryUnknownHostTask(ChangePwdRecoveryActivity_ activity, Event.UnknownHostErrorEvent event)
  {
    this.activity = activity;
    this.event = event;
  }
  
  public void run()
  {
    this.activity.onEvent(this.event);
  }
}
