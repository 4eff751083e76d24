package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Second background task for the activity. It runs access$7000 on the pool.
 */
final class ResetBackgroundTask2
  extends BackgroundExecutor.Task
{
  final ResetTrackeeidActivity_ activity;
  
  ResetBackgroundTask2(ResetTrackeeidActivity_ paramResetTrackeeidActivity_, String paramString1, long paramLong, String paramString2)
  {
    super(paramString1, 0L, paramString2);
    activity = paramResetTrackeeidActivity_;
  }
  
  public final void execute()
  {
    try
    {
      activity.saveTrackeeId();
      return;
    }
    catch (Throwable localThrowable)
    {
      // Any throwable from the work is routed to the default uncaught-exception handler rather
      // than dropped.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
