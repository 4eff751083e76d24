/*
 * Only the reference to the event is kept, so any change made to that object before run executes
 * is what superOnEvent sees; nothing happens until some caller runs it.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event.PermissionsNotGranted;

/**
 * Carries the PermissionsNotGranted event, fixed at construction, to superOnEvent when this
 * runs.
 */
final class ChangeBasicInfoPermissionsDeniedRunnable implements Runnable {
  final ChangeBasicInfoActivity_ activity;
  final PermissionsNotGranted permissionsNotGranted;

  ChangeBasicInfoPermissionsDeniedRunnable(ChangeBasicInfoActivity_ activity,
      PermissionsNotGranted permissionsNotGranted) {
    this.activity = activity;
    this.permissionsNotGranted = permissionsNotGranted;
  }

  @Override
  public final void run() {
    activity.superOnEvent(permissionsNotGranted);
  }
}
