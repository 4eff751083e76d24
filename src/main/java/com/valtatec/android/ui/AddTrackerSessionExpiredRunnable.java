/*
 * Carries a ServerSessionExpiredEvent for an AddTrackerActivity_ and, when run, passes it to that
 * activity's superOnEvent.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

final class AddTrackerSessionExpiredRunnable implements Runnable {
  final AddTrackerActivity_ activity;
  final ServerSessionExpiredEvent message;

  AddTrackerSessionExpiredRunnable(AddTrackerActivity_ activity, ServerSessionExpiredEvent message) {
    this.activity = activity;
    this.message = message;
  }

  @Override
  public final void run() {
    activity.superOnEvent(message);
  }

}
