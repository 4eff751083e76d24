package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class MainBackgroundTask extends BackgroundExecutor.Task {
  final MainActivity_ activity;

  MainBackgroundTask(MainActivity_ activity, String id,
      long executionDelay, String serial) {
    // Queued after the given delay; tasks sharing the same serial run one at a time, in order.
    super(id, executionDelay, serial);
    this.activity = activity;
  }

  @Override
  public final void execute() {
    try {
      activity.checkDeepLink();
    } catch (Throwable throwable) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
