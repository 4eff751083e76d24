/*
 * Background task queued by VehicleSelectFragmentImpl.registerListeners; on the executor thread it
 * calls the registerListeners bridge, so the superclass version runs there, and any throwable is
 * reported to the default uncaught-exception handler.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor.Task;

final class UnselectBackgroundTask extends Task {
  final VehicleSelectFragmentImpl owner;

  UnselectBackgroundTask(VehicleSelectFragmentImpl hostFragment, String id, long delay, String serial)
  {
    super(id, 0L, serial);
    this.owner = hostFragment;
  }

  public final void execute()
  {
    try
    {
      VehicleSelectFragmentImpl.invokeSuperRegisterListeners(this.owner);
      return;
    }
    catch (Throwable e)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
