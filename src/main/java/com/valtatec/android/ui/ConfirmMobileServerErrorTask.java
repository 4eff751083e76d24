package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

/**
 * Holds the server error event so activity.superOnEvent can run later when this task is
 * posted.
 */
final class ConfirmMobileServerErrorTask
  implements Runnable
{

  final ConfirmMobileCodeActivity_ activity;
  final ServerSideErrorEvent event;

  ConfirmMobileServerErrorTask(ConfirmMobileCodeActivity_ activity, ServerSideErrorEvent event) {
    this.activity = activity;
    this.event = event;
  }

  public void run() {
    activity.superOnEvent(event);
  }

}
