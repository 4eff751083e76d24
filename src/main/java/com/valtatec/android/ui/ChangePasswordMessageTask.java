/*
 * Runnable that stores a message event and hands it to the password activity's onEvent overload
 * for MessageEvent when run.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

final class ChangePasswordMessageTask
  implements Runnable
{
  final ChangePasswordActivity_ activity;
  final MessageEvent event;
  
  ChangePasswordMessageTask(ChangePasswordActivity_ activity, MessageEvent event)
  {
    this.activity = activity;
    this.event = event;
  }
  
  public void run()
  {
    this.activity.onEvent(this.event);
  }
}
