package com.valtatec.android.messaging;

import org.androidannotations.api.BackgroundExecutor;

final class LauncherTask
  extends BackgroundExecutor.Task
{
  final BackgroundAblyMessagingService service;
  final String value;

  LauncherTask(BackgroundAblyMessagingService paramService, String paramString1, long paramLong, String paramString2, String paramString3)
  {
    super(paramString1, 0L, paramString2);
    service = paramService;
    value = paramString3;
  }
  
  @Override
  public final void execute()
  {
    try
    {
      // the actual work runs in a second, separately queued background task
      BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
      {
        @Override
        public final void execute()
        {
          try
          {
            service.superSubscribeTrackee(value);
            return;
          }
          catch (Throwable localThrowable)
          {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
          }
        }
      });
      return;
    }
    catch (Throwable localThrowable)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
