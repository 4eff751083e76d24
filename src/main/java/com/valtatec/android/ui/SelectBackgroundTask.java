/*
 * Background task queued by VehicleSelectFragmentImpl.unregisterListeners; it calls the
 * unregisterListeners bridge so the superclass version runs on an executor thread, and any
 * throwable goes to the default uncaught-exception handler.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor.Task;

final class SelectBackgroundTask extends Task {
  final VehicleSelectFragmentImpl owner;

  SelectBackgroundTask(VehicleSelectFragmentImpl fragment, String id, long delay, String serial)
  {
    super(id, 0L, serial);
    this.owner = fragment;
  }

  public final void execute()
  {
    try
    {
      VehicleSelectFragmentImpl.invokeSuperUnregisterListeners(this.owner);
      return;
    }
    catch (Throwable e)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
