package com.valtatec.android.messaging;

import org.androidannotations.api.BackgroundExecutor;

final class StringTask
  extends BackgroundExecutor.Task
{
  final BackgroundAblyMessagingService service;
  final String value;

  StringTask(BackgroundAblyMessagingService paramService, String paramString1, long paramLong, String paramString2, String paramString3)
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
      service.superUnsubscribeTrackee(value);
      return;
    }
    catch (Throwable localThrowable)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
