/*
 * Runs code verification for the given text off the UI thread as a BackgroundExecutor task
 * registered under the supplied id and tag.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs superVerifyCode through BackgroundExecutor under the given id and tag.
 */
final class ConfirmMobileBackgroundTask
  extends BackgroundExecutor.Task
{

  final ConfirmMobileCodeActivity_ activity;
  final String text;

  ConfirmMobileBackgroundTask(ConfirmMobileCodeActivity_ activity, String id, long delay, String tag, String text) {
    super(id, 0L, tag);
    this.activity = activity;
    this.text = text;
  }

  public void execute() {
    try {
      activity.superVerifyCode(text);
    } catch (Throwable throwable) {
      // A throwable from superVerifyCode is passed to the default uncaught-exception handler
      // rather than disappearing inside the executor.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }

}
