/*
 * Holds one ServerSessionExpiredEvent fixed at construction. When run, it passes that event to the
 * activity's onEventUiThread overload accepting that type.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

final class StatusUpdateSessionExpiredRunnable implements Runnable {
  final StatusUpdateActivity_ activity;
  final ServerSessionExpiredEvent event;

  StatusUpdateSessionExpiredRunnable(StatusUpdateActivity_ activity,
      ServerSessionExpiredEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run() {
    activity.onEventUiThread(event);
  }
}
