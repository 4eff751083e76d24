package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

/**
 * Keeps the session-expired event given at construction, so superOnEvent receives it
 * when this Runnable runs.
 */
final class ChangeBasicInfoSessionExpiredRunnable implements Runnable {
  final ChangeBasicInfoActivity_ activity;
  final ServerSessionExpiredEvent serverSessionExpiredEvent;

  ChangeBasicInfoSessionExpiredRunnable(ChangeBasicInfoActivity_ activity,
      ServerSessionExpiredEvent serverSessionExpiredEvent) {
    this.activity = activity;
    this.serverSessionExpiredEvent = serverSessionExpiredEvent;
  }

  @Override
  public final void run() {
    activity.superOnEvent(serverSessionExpiredEvent);
  }
}
