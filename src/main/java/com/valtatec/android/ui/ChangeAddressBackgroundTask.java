/*
 * BackgroundExecutor task that runs the activity's superSaveAddress off the calling thread, keyed
 * by the given id and serial so the executor can track it.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class ChangeAddressBackgroundTask extends BackgroundExecutor.Task {

  final ChangeAddressActivity_ activity;

  ChangeAddressBackgroundTask(final ChangeAddressActivity_ activity, final String id, final long delay, final String serial) {
    // Always scheduled without delay
    super(id, 0L, serial);
    this.activity = activity;
  }

  @Override
  public final void execute() {
    try {
      activity.superSaveAddress();
    } catch (final Throwable throwable) {
      // Any Throwable from the save, errors included, goes to the default uncaught handler rather
      // than ending silently inside execute.
      final Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
      uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
