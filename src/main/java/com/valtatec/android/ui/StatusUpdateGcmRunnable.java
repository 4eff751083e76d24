/*
 * Holds one GcmEvent fixed at construction. When run, it passes that event to the activity's
 * onEventUiThread overload for GcmEvent.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

final class StatusUpdateGcmRunnable implements Runnable {
  final StatusUpdateActivity_ activity;
  final GcmEvent event;

  StatusUpdateGcmRunnable(StatusUpdateActivity_ activity, GcmEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run() {
    activity.onEventUiThread(event);
  }
}
