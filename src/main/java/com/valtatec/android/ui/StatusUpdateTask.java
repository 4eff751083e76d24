/*
 * Background task that hands a StatusUdate event to MainActivity_.onEvent on the executor's thread
 * instead of the UI thread.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

import org.androidannotations.api.BackgroundExecutor;

final class StatusUpdateTask extends BackgroundExecutor.Task {
  final MainActivity_ activity;

  final Event.StatusUdate udate;

  StatusUpdateTask(MainActivity_ activity, String id,
      long executionDelay, String serial, Event.StatusUdate udate) {
    // The given delay is kept, so the event runs only after it has passed, in order with other
    // tasks on the same serial.
    super(id, executionDelay, serial);
    this.activity = activity;
    this.udate = udate;
  }

  @Override
  public final void execute() {
    try {
      activity.onEvent(udate);
    } catch (Throwable throwable) {
      // Any failure, Errors included, goes to the default uncaught-exception handler instead of
      // leaving execute.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
