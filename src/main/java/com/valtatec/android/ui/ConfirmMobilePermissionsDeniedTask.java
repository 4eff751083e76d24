package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

/**
 * Holds the PermissionsNotGranted event so activity.superOnEvent can run later on
 * whatever thread this is posted to.
 */
final class ConfirmMobilePermissionsDeniedTask
  implements Runnable
{

  final ConfirmMobileCodeActivity_ activity;
  final Event.PermissionsNotGranted grantedEvent;

  ConfirmMobilePermissionsDeniedTask(ConfirmMobileCodeActivity_ activity, Event.PermissionsNotGranted grantedEvent) {
    this.activity = activity;
    this.grantedEvent = grantedEvent;
  }

  public void run() {
    activity.superOnEvent(grantedEvent);
  }

}
