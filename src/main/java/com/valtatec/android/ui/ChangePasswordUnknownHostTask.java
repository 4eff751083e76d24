/*
 * Runnable that holds an unknown-host error event and delivers it to the password activity's
 * matching onEvent overload when it runs.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class ChangePasswordUnknownHostTask
  implements Runnable
{
  final ChangePasswordActivity_ activity;
  final Event.UnknownHostErrorEvent event;
  
  ChangePasswordUnknownHostTask(ChangePasswordActivity_ activity, Event.UnknownHostErrorEvent event)
  {
    this.activity = activity;
    this.event = event;
  }
  
  public void run()
  {
    this.activity.onEvent(this.event);
  }
}
