package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

/**
 * Holds the event so AddTrackerActivity_.superOnEvent can run later on whatever thread runs
 * this.
 */
final class UnknownHostErrorRunnable3 implements Runnable {
  final AddTrackerActivity_ activity;

  final Event.UnknownHostErrorEvent event;

  UnknownHostErrorRunnable3(AddTrackerActivity_ activity,
      Event.UnknownHostErrorEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run() {
    activity.superOnEvent(event);
  }
}
