/*
 * Background executor task that saves the user for the name activity off the main thread. It does
 * this through the static callSuperSaveUser bridge.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class ChangeNameBackgroundTask
  extends BackgroundExecutor.Task
{
  final ChangeNameActivity_ activity;
  
  ChangeNameBackgroundTask(ChangeNameActivity_ activity, String id, long delay, String serial)
  {
    super(id, delay, serial);
    this.activity = activity;
  }
  
  public void execute()
  {
    try
    {
      ChangeNameActivity_.callSuperSaveUser(this.activity);
      return;
    }
    catch (Throwable e)
    {
      // Any Throwable from the save is reported to the process-wide default uncaught handler,
      // together with the current thread.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
