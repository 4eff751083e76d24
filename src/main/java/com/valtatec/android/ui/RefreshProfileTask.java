/*
 * Background task that hands a RefreshProfile event to MainActivity_.onEvent on the executor's
 * thread instead of the UI thread.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

import org.androidannotations.api.BackgroundExecutor;

final class RefreshProfileTask extends BackgroundExecutor.Task {
  final MainActivity_ activity;

  final Event.RefreshProfile profile;

  RefreshProfileTask(MainActivity_ activity, String id,
      long executionDelay, String serial, Event.RefreshProfile profile) {
    // Queued with zero delay; tasks that share the serial run one at a time, in order.
    super(id, 0L, serial);
    this.activity = activity;
    this.profile = profile;
  }

  @Override
  public final void execute() {
    try {
      activity.onEvent(profile);
    } catch (Throwable throwable) {
      // Any failure, Errors included, goes to the default uncaught-exception handler instead of
      // leaving execute.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
