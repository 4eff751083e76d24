package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

/**
 * Holds the message event so activity.superOnEvent can run later when this task is posted.
 */
final class ConfirmMobileMessageEventTask
  implements Runnable
{

  final ConfirmMobileCodeActivity_ activity;
  final MessageEvent event;

  ConfirmMobileMessageEventTask(ConfirmMobileCodeActivity_ activity, MessageEvent event) {
    this.activity = activity;
    this.event = event;
  }

  public void run() {
    activity.superOnEvent(event);
  }

}
