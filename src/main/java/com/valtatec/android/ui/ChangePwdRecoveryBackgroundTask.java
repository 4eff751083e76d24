/*
 * Background executor task that runs the recovery activity's saveRecoveryInBackground off the main
 * thread.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class ChangePwdRecoveryBackgroundTask
  extends BackgroundExecutor.Task
{
  final ChangePwdRecoveryActivity_ activity;
  
  ChangePwdRecoveryBackgroundTask(ChangePwdRecoveryActivity_ activity, String id, long delay, String serial)
  {
    // The executor receives a delay of zero here, so the task is queued without waiting, whatever
    // delay was given.
    super(id, 0L, serial);
    this.activity = activity;
  }
  
  public void execute()
  {
    try
    {
      this.activity.saveRecoveryInBackground();
      return;
    }
    catch (Throwable e)
    {
      // Any Throwable from the save is reported to the default uncaught handler, with the current
      // thread.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
