package com.valtatec.android.messaging;

import org.androidannotations.api.BackgroundExecutor;

final class LauncherTask
  extends BackgroundExecutor.Task
{
  final BackgroundAblyMessagingService service;
  final String value;

  LauncherTask(BackgroundAblyMessagingService messagingService, String id, long delay, String serial, String trackeeId)
  {
    super(id, 0L, serial);
    service = messagingService;
    value = trackeeId;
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
          catch (Throwable e)
          {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
          }
        }
      });
      return;
    }
    catch (Throwable e)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
