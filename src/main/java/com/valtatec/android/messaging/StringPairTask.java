package com.valtatec.android.messaging;

import org.androidannotations.api.BackgroundExecutor;

final class StringPairTask
  extends BackgroundExecutor.Task
{
  final BackgroundAblyMessagingService service;
  final String value;
  final String value2;

  StringPairTask(BackgroundAblyMessagingService messagingService, String id, long delay, String serial, String topic, String message)
  {
    super(id, 0L, serial);
    service = messagingService;
    value = topic;
    value2 = message;
  }
  
  @Override
  public final void execute()
  {
    try
    {
      service.superJoinChannel(value, value2);
      return;
    }
    catch (Throwable e)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
