/*
 * Carries a ChannelMessageEvent and hands it to the activity's onEvent when run.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

final class ResetTrackeeidChannelMessageRunnable
  implements Runnable
{
  final ResetTrackeeidActivity_ activity;
  final ChannelMessageEvent event;

  ResetTrackeeidChannelMessageRunnable(ResetTrackeeidActivity_ activity, ChannelMessageEvent event)
  {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run()
  {
    // The onEvent overload is chosen by the field's static type, ChannelMessageEvent.
    this.activity.onEvent(this.event);
  }
}
