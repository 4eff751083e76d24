package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

/**
 * Holds the unknown-host event so activity.superOnEvent can run later when this task is
 * posted.
 */
final class ConfirmMobileUnknownHostTask
  implements Runnable
{

  final ConfirmMobileCodeActivity_ activity;
  final Event.UnknownHostErrorEvent event;

  ConfirmMobileUnknownHostTask(ConfirmMobileCodeActivity_ activity, Event.UnknownHostErrorEvent event) {
    this.activity = activity;
    this.event = event;
  }

  public void run() {
    activity.superOnEvent(event);
  }

}
