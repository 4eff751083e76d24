package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor.Task;

final class ChangeBasicInfoBackgroundTask extends Task {
  final ChangeBasicInfoActivity_ activity;

  ChangeBasicInfoBackgroundTask(ChangeBasicInfoActivity_ activity, String id, long delay,
      String tag) {
    super(id, delay, tag);
    this.activity = activity;
  }

  @Override
  public final void execute() {
    // Any Throwable goes to the default uncaught handler, so superSaveBasicInfo failures still surface
    // from the executor thread.
    try {
      activity.superSaveBasicInfo();
    } catch (Throwable e) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
