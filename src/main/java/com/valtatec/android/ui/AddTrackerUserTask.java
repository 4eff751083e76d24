/*
 * Wraps one UserUi in a BackgroundExecutor task bound to an AddTrackerActivity_, so the send runs
 * on the executor's thread.
 */
package com.valtatec.android.ui;

import com.valtatec.model.common.UserUi;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that passes the user to AddTrackerActivity_.superSendMessage when executed.
 */
final class AddTrackerUserTask extends BackgroundExecutor.Task {
  private final AddTrackerActivity_ activity;

  private final UserUi user;

  AddTrackerUserTask(AddTrackerActivity_ activity, String id, long delay, String tag, UserUi user) {
    super(id, 0L, tag);
    this.activity = activity;
    this.user = user;
  }

  @Override
  public void execute() {
    try {
      activity.superSendMessage(user);
    } catch (Throwable e) {
      // Any Throwable, including an Error, goes to the default uncaught handler, so a failure
      // surfaces as a crash rather than vanishing inside the executor.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
