package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

/**
 * Keeps the GCM event so superOnEvent receives it when this runs.
 */
final class ChangeBasicInfoGcmEventRunnable implements Runnable {
  final ChangeBasicInfoActivity_ activity;
  final GcmEvent gcmEvent;

  ChangeBasicInfoGcmEventRunnable(ChangeBasicInfoActivity_ activity, GcmEvent gcmEvent) {
    this.activity = activity;
    this.gcmEvent = gcmEvent;
  }

  @Override
  public final void run() {
    activity.superOnEvent(gcmEvent);
  }
}
