/*
 * Background task that hands an UpdateStatusAfterSynchEvent to MainActivity_.onEvent on the
 * executor's thread instead of the UI thread.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

import org.androidannotations.api.BackgroundExecutor;

final class UpdateStatusAfterSyncTask extends BackgroundExecutor.Task {
  final MainActivity_ activity;

  final Event.UpdateStatusAfterSynchEvent event;

  UpdateStatusAfterSyncTask(MainActivity_ activity, String id,
      long executionDelay, String serial,
      Event.UpdateStatusAfterSynchEvent event) {
    // Queued with zero delay; tasks that share the serial run one at a time, in order.
    super(id, 0L, serial);
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void execute() {
    try {
      activity.onEvent(event);
    } catch (Throwable throwable) {
      // Any failure, Errors included, goes to the default uncaught-exception handler instead of
      // leaving execute.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
