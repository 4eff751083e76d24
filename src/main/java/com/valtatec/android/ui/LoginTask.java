/*
 * Background task that hands a Login event to MainActivity_.onEvent on the executor's thread
 * instead of the UI thread.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

import org.androidannotations.api.BackgroundExecutor;

final class LoginTask extends BackgroundExecutor.Task {
  final MainActivity_ activity;

  final Event.Login login;

  LoginTask(MainActivity_ activity, String id, long executionDelay,
      String serial, Event.Login login) {
    // Queued with zero delay; tasks that share the serial run one at a time, in order.
    super(id, 0L, serial);
    this.activity = activity;
    this.login = login;
  }

  @Override
  public final void execute() {
    try {
      activity.onEvent(login);
    } catch (Throwable throwable) {
      // Any failure, Errors included, goes to the default uncaught-exception handler instead of
      // leaving execute.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
