package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor.Task;

final class UnselectBackgroundTask extends Task {
  final VehicleSelectFragmentImpl owner;

  UnselectBackgroundTask(VehicleSelectFragmentImpl paramVehicleSelectFragmentImpl, String paramString1, long paramLong, String paramString2)
  {
    // The long argument is ignored; the task is always queued with zero delay.
    super(paramString1, 0L, paramString2);
    this.owner = paramVehicleSelectFragmentImpl;
  }

  public final void execute()
  {
    try
    {
      // Runs the base registerListeners on the background thread; any throwable goes to the
      // default uncaught-exception handler.
      VehicleSelectFragmentImpl.invokeSuperRegisterListeners(this.owner);
      return;
    }
    catch (Throwable localThrowable)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
