/*
 * Holds one ServerSideErrorEvent fixed at construction. When run, it passes that event to the
 * activity's onEventUiThread overload accepting that type.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

final class StatusUpdateServerErrorRunnable implements Runnable {
  final StatusUpdateActivity_ activity;
  final ServerSideErrorEvent event;

  StatusUpdateServerErrorRunnable(StatusUpdateActivity_ activity,
      ServerSideErrorEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run() {
    activity.onEventUiThread(event);
  }
}
