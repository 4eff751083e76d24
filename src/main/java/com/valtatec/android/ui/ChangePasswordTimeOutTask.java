/*
 * Runnable that stores a server time-out event and passes it to the password activity's onEvent
 * overload for that type when run.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

final class ChangePasswordTimeOutTask
  implements Runnable
{
  final ChangePasswordActivity_ activity;
  final ServerTimeOutEvent event;
  
  ChangePasswordTimeOutTask(ChangePasswordActivity_ activity, ServerTimeOutEvent event)
  {
    this.activity = activity;
    this.event = event;
  }
  
  public void run()
  {
    this.activity.onEvent(this.event);
  }
}
