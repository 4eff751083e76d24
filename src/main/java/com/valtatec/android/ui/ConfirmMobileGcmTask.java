package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

/**
 * Holds the GCM event so activity.superOnEvent can run later when this task is posted.
 */
final class ConfirmMobileGcmTask
  implements Runnable
{

  final ConfirmMobileCodeActivity_ activity;
  final GcmEvent event;

  ConfirmMobileGcmTask(ConfirmMobileCodeActivity_ activity, GcmEvent event) {
    this.activity = activity;
    this.event = event;
  }

  public void run() {
    activity.superOnEvent(event);
  }

}
