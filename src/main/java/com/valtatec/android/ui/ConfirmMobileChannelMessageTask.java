package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

/**
 * Holds the channel message event so activity.superOnEvent can run later when this task is
 * posted.
 */
final class ConfirmMobileChannelMessageTask
  implements Runnable
{

  final ConfirmMobileCodeActivity_ activity;
  final ChannelMessageEvent event;

  ConfirmMobileChannelMessageTask(ConfirmMobileCodeActivity_ activity, ChannelMessageEvent event) {
    this.activity = activity;
    this.event = event;
  }

  public void run() {
    activity.superOnEvent(event);
  }

}
