package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

/**
 * Holds the session-expired event so activity.superOnEvent can run later when this task is
 * posted.
 */
final class ConfirmMobileSessionExpiredTask
  implements Runnable
{

  final ConfirmMobileCodeActivity_ activity;
  final ServerSessionExpiredEvent event;

  ConfirmMobileSessionExpiredTask(ConfirmMobileCodeActivity_ activity, ServerSessionExpiredEvent event) {
    this.activity = activity;
    this.event = event;
  }

  public void run() {
    activity.superOnEvent(event);
  }

}
