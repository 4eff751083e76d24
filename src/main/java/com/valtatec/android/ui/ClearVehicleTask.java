package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor.Task;

/**
 * Runs clearVehicleDetails on the owner fragment as a BackgroundExecutor task.
 */
final class ClearVehicleTask extends Task {
  final UserUiDetailViewsFragment owner;

  ClearVehicleTask(UserUiDetailViewsFragment paramUserUiDetailViewsFragment, String paramString1, long paramLong, String paramString2)
  {
    // The long argument is ignored; the task is always queued with zero delay.
    super(paramString1, 0L, paramString2);
    this.owner = paramUserUiDetailViewsFragment;
  }

  public final void execute()
  {
    try
    {
      this.owner.unregisterListeners();
      return;
    }
    catch (Throwable localThrowable)
    {
      // Errors go to the default uncaught-exception handler instead of being lost on the
      // background thread.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
