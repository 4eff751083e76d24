package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

/**
 * Runnable that passes the captured PermissionsNotGranted event to
 * HashUsersListActivity_.superOnEvent for the activity.
 */
final class HashUsersPermissionsTask implements Runnable {
  private final HashUsersListActivity_ activity;

  private final Event.PermissionsNotGranted granted;

  HashUsersPermissionsTask(HashUsersListActivity_ activity,
      Event.PermissionsNotGranted granted) {
    this.activity = activity;
    this.granted = granted;
  }

  @Override
  public final void run() {
    activity.superOnEvent(granted);
  }
}
