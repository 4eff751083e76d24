/*
 * Runnable that holds a server-side error event and delivers it to the password activity's onEvent
 * overload for that type when run.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

final class ChangePasswordServerErrorTask
  implements Runnable
{
  final ChangePasswordActivity_ activity;
  final ServerSideErrorEvent event;
  
  ChangePasswordServerErrorTask(ChangePasswordActivity_ activity, ServerSideErrorEvent event)
  {
    this.activity = activity;
    this.event = event;
  }
  
  public void run()
  {
    this.activity.onEvent(this.event);
  }
}
