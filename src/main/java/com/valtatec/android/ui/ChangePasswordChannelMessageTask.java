/*
 * Runnable that holds a channel message event and delivers it to the password activity's onEvent
 * overload for that type when run.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

final class ChangePasswordChannelMessageTask
  implements Runnable
{
  final ChangePasswordActivity_ activity;
  final ChannelMessageEvent event;
  
  ChangePasswordChannelMessageTask(ChangePasswordActivity_ activity, ChannelMessageEvent event)
  {
    this.activity = activity;
    this.event = event;
  }
  
  public void run()
  {
    this.activity.onEvent(this.event);
  }
}
