package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

/**
 * Runnable that passes the captured activity and PermissionsNotGranted event to
 * AddTrackerActivity_.superOnEvent.
 */
final class AddTrackerPermissionsTask implements Runnable {
  private final AddTrackerActivity_ activity;

  private final Event.PermissionsNotGranted granted;

  AddTrackerPermissionsTask(AddTrackerActivity_ activity,
      Event.PermissionsNotGranted granted) {
    this.activity = activity;
    this.granted = granted;
  }

  @Override
  public final void run() {
    activity.superOnEvent(granted);
  }
}
