package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

/**
 * Keeps the timeout event given at construction, so superOnEvent receives it when this
 * runs.
 */
final class ChangeBasicInfoServerTimeoutRunnable implements Runnable {
  final ChangeBasicInfoActivity_ activity;
  final ServerTimeOutEvent serverTimeOutEvent;

  ChangeBasicInfoServerTimeoutRunnable(ChangeBasicInfoActivity_ activity,
      ServerTimeOutEvent serverTimeOutEvent) {
    this.activity = activity;
    this.serverTimeOutEvent = serverTimeOutEvent;
  }

  @Override
  public final void run() {
    activity.superOnEvent(serverTimeOutEvent);
  }
}
