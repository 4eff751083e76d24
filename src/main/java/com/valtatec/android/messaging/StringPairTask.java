package com.valtatec.android.messaging;

import org.androidannotations.api.BackgroundExecutor;

final class StringPairTask
  extends BackgroundExecutor.Task
{
  final BackgroundAblyMessagingService service;
  final String value;
  final String value2;

  StringPairTask(BackgroundAblyMessagingService paramService, String paramString1, long paramLong, String paramString2, String paramString3, String paramString4)
  {
    super(paramString1, 0L, paramString2);
    service = paramService;
    value = paramString3;
    value2 = paramString4;
  }
  
  @Override
  public final void execute()
  {
    try
    {
      service.superJoinChannel(value, value2);
      return;
    }
    catch (Throwable localThrowable)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
