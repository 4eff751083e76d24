package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

/**
 * Holds an activity and a GCM event for a deferred call to superOnEvent.
 */
final class ChangeAddressGcmTask implements Runnable {

  final ChangeAddressActivity_ activity;
  final GcmEvent event;

  ChangeAddressGcmTask(final ChangeAddressActivity_ activity, final GcmEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run() {
    activity.superOnEvent(event);
  }
}
