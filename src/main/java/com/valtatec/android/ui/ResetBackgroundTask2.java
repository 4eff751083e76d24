/*
 * Background task that runs saveTrackeeId on the held ResetTrackeeidActivity_. Any Throwable it
 * raises goes to the default uncaught-exception handler instead of being lost inside the executor.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class ResetBackgroundTask2
  extends BackgroundExecutor.Task
{
  final ResetTrackeeidActivity_ activity;
  
  ResetBackgroundTask2(ResetTrackeeidActivity_ hostActivity, String id, long delay, String serial)
  {
    // The id and serial go to BackgroundExecutor.Task with a zero delay, so tasks that share a
    // serial run one after another.
    super(id, 0L, serial);
    activity = hostActivity;
  }
  
  public final void execute()
  {
    try
    {
      activity.saveTrackeeId();
      return;
    }
    catch (Throwable e)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
