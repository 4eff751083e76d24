package com.valtatec.android.messaging;

import org.androidannotations.api.BackgroundExecutor;

final class StringTask
  extends BackgroundExecutor.Task
{
  final BackgroundAblyMessagingService service;
  final String value;

  StringTask(BackgroundAblyMessagingService messagingService, String id, long delay, String serial, String trackeeId)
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
      service.superUnsubscribeTrackee(value);
      return;
    }
    catch (Throwable e)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
