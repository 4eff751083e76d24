/*
 * Lets a server-side error event reach the activity's inherited event handler from wherever the
 * Runnable is run, with both the activity and the event fixed at construction.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

/**
 * Runnable that passes the captured ServerSideErrorEvent to AddTrackerActivity_.superOnEvent
 * when run.
 */
final class AddTrackerServerErrorTask implements Runnable {
  private final AddTrackerActivity_ activity;

  private final ServerSideErrorEvent event;

  AddTrackerServerErrorTask(AddTrackerActivity_ activity, ServerSideErrorEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run() {
    // Calls the super-routing method, so the activity's own override of onEvent is bypassed here.
    activity.superOnEvent(event);
  }
}
