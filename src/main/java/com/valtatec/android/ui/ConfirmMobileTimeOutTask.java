package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

/**
 * Holds the timeout event so activity.superOnEvent can run later when this task is posted.
 */
final class ConfirmMobileTimeOutTask
  implements Runnable
{

  final ConfirmMobileCodeActivity_ activity;
  final ServerTimeOutEvent event;

  ConfirmMobileTimeOutTask(ConfirmMobileCodeActivity_ activity, ServerTimeOutEvent event) {
    this.activity = activity;
    this.event = event;
  }

  public void run() {
    activity.superOnEvent(event);
  }

}
