package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class SyncBackgroundTask2 extends BackgroundExecutor.Task {
  final SeatCountFragmentGenerated owner;

  SyncBackgroundTask2(SeatCountFragmentGenerated owner, String id, long delay,
      String tag) {
    // The given delay is ignored; the task is always scheduled without delay.
    super(id, 0L, tag);
    this.owner = owner;
  }

  @Override
  public final void execute() {
    try {
      owner.saveOccupied();
    } catch (Throwable e) {
      // Any Throwable from syncDeferred, errors included, goes to the default uncaught-exception
      // handler, as if it had escaped this thread.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
