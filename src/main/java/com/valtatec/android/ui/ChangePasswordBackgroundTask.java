/*
 * Background executor task that runs the password activity's changePasswordInBackground off the
 * main thread, using the caller's id, delay and serial.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class ChangePasswordBackgroundTask
  extends BackgroundExecutor.Task
{
  final ChangePasswordActivity_ activity;
  
  ChangePasswordBackgroundTask(ChangePasswordActivity_ activity, String id, long delay, String serial)
  {
    super(id, delay, serial);
    this.activity = activity;
  }
  
  public void execute()
  {
    try
    {
      this.activity.changePasswordInBackground();
      return;
    }
    catch (Throwable e)
    {
      // Any Throwable from the change is handed to the default uncaught handler, with the current
      // thread.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
