/*
 * Background task that runs checkHashTag on the held ResetTrackeeidActivity_. Any Throwable it
 * raises goes to the default uncaught-exception handler instead of being lost inside the executor.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class ResetBackgroundTask
  extends BackgroundExecutor.Task
{
  final ResetTrackeeidActivity_ activity;
  
  ResetBackgroundTask(ResetTrackeeidActivity_ resetActivity, String id, long delay, String serial)
  {
    // The id and serial go to BackgroundExecutor.Task with a zero delay, so tasks that share a
    // serial run one after another.
    super(id, 0L, serial);
    activity = resetActivity;
  }
  
  public final void execute()
  {
    try
    {
      activity.checkHashTag();
      return;
    }
    catch (Throwable e)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
