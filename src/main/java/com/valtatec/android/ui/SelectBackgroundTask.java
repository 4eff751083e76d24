package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor.Task;

final class SelectBackgroundTask extends Task {
  final VehicleSelectFragmentImpl owner;

  SelectBackgroundTask(VehicleSelectFragmentImpl paramVehicleSelectFragmentImpl, String paramString1, long paramLong, String paramString2)
  {
    // The long argument is ignored; the task is always queued with zero delay.
    super(paramString1, 0L, paramString2);
    this.owner = paramVehicleSelectFragmentImpl;
  }

  public final void execute()
  {
    try
    {
      // Runs the base unregisterListeners on the background thread; any throwable goes to the
      // default uncaught-exception handler.
      VehicleSelectFragmentImpl.invokeSuperUnregisterListeners(this.owner);
      return;
    }
    catch (Throwable localThrowable)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
