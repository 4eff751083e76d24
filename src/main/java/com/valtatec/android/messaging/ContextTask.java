package com.valtatec.android.messaging;

import android.content.Context;

import org.androidannotations.api.BackgroundExecutor;

final class ContextTask
  extends BackgroundExecutor.Task
{
  final BackgroundAblyMessagingService service;
  final Context context;

  ContextTask(BackgroundAblyMessagingService paramService, String paramString1, long paramLong, String paramString2, Context paramContext)
  {
    super(paramString1, 0L, paramString2);
    service = paramService;
    context = paramContext;
  }
  
  @Override
  public final void execute()
  {
    try
    {
      service.superInitContext(context);
      return;
    }
    catch (Throwable localThrowable)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
