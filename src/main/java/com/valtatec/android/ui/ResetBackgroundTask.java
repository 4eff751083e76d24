package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs access$6900 on the BackgroundExecutor pool instead of the calling thread.
 */
final class ResetBackgroundTask
  extends BackgroundExecutor.Task
{
  final ResetTrackeeidActivity_ activity;
  
  ResetBackgroundTask(ResetTrackeeidActivity_ paramResetTrackeeidActivity_, String paramString1, long paramLong, String paramString2)
  {
    super(paramString1, 0L, paramString2);
    activity = paramResetTrackeeidActivity_;
  }
  
  public final void execute()
  {
    try
    {
      activity.checkHashTag();
      return;
    }
    catch (Throwable localThrowable)
    {
      // Failures off the UI thread go to the default uncaught-exception handler so they are not
      // silently swallowed.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
