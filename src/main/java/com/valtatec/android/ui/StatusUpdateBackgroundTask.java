/*
 * Runs through the BackgroundExecutor and passes the text fixed at construction to the activity's
 * search.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class StatusUpdateBackgroundTask extends BackgroundExecutor.Task {
  final StatusUpdateActivity_ activity;
  final String text;

  StatusUpdateBackgroundTask(StatusUpdateActivity_ activity, String id,
      long delay, String tag, String text) {
    // The given delay is ignored; the task is always scheduled without delay.
    super(id, 0L, tag);
    this.activity = activity;
    this.text = text;
  }

  @Override
  public final void execute() {
    try {
      activity.search(text);
    } catch (Throwable e) {
      // A throwable from search goes to the default uncaught-exception handler for the current
      // thread and does not leave execute.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
