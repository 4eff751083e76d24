package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class LoadBackgroundTask extends BackgroundExecutor.Task {
  final SeatCountFragmentGenerated owner;

  LoadBackgroundTask(SeatCountFragmentGenerated owner, String id, long delay,
      String tag) {
    // The given delay is ignored; the task is always scheduled without delay.
    super(id, 0L, tag);
    this.owner = owner;
  }

  @Override
  public final void execute() {
    try {
      owner.registerListeners();
    } catch (Throwable e) {
      // Any Throwable from load, errors included, goes to the default uncaught-exception handler,
      // as if it had escaped this thread.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
