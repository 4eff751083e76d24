/*
 * Carries a ChannelMessageEvent so that RegisterActivity_.access$5200 can be called with it later
 * from a posted Runnable.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

final class RegisterChannelMessageRunnable
  implements Runnable
{
  final RegisterActivity_ activity;
  final ChannelMessageEvent event;

  RegisterChannelMessageRunnable(RegisterActivity_ activity, ChannelMessageEvent event)
  {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run()
  {
    RegisterActivity_.access$5200(this.activity, this.event);
  }
}
