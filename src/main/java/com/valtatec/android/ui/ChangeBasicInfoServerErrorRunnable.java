package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

/**
 * Keeps the server-side error event given at construction, so superOnEvent receives it when
 * this runs.
 */
final class ChangeBasicInfoServerErrorRunnable implements Runnable {
  final ChangeBasicInfoActivity_ activity;
  final ServerSideErrorEvent serverErrorEvent;

  ChangeBasicInfoServerErrorRunnable(ChangeBasicInfoActivity_ activity,
      ServerSideErrorEvent serverErrorEvent) {
    this.activity = activity;
    this.serverErrorEvent = serverErrorEvent;
  }

  @Override
  public final void run() {
    activity.superOnEvent(serverErrorEvent);
  }
}
