/*
 * Background task that calls unregisterListeners on a UserUiDetailViewsFragment from an
 * AndroidAnnotations executor thread; any throwable is handed to the default uncaught-exception
 * handler of the running thread.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor.Task;

final class ClearVehicleTask extends Task {
  final UserUiDetailViewsFragment owner;

  ClearVehicleTask(UserUiDetailViewsFragment fragment, String id, long delay, String serial)
  {
    super(id, 0L, serial);
    this.owner = fragment;
  }

  public final void execute()
  {
    try
    {
      this.owner.unregisterListeners();
      return;
    }
    catch (Throwable e)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
