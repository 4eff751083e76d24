package com.valtatec.android.messaging;

import android.content.Context;

import org.androidannotations.api.BackgroundExecutor;

final class ContextTask
  extends BackgroundExecutor.Task
{
  final BackgroundAblyMessagingService service;
  final Context context;

  ContextTask(BackgroundAblyMessagingService ablyService, String id, long delay, String serial, Context ctx)
  {
    super(id, 0L, serial);
    service = ablyService;
    context = ctx;
  }
  
  @Override
  public final void execute()
  {
    try
    {
      service.superInitContext(context);
      return;
    }
    catch (Throwable e)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
