package com.valtatec.android.messaging;

import android.content.Context;

import com.valtatec.android.dao.AsyncDao;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SingletonBackgroundMessagingService
  extends BackgroundMessagingService
{
  private static SingletonBackgroundMessagingService instance = null;
  private Context context6;
  
  private SingletonBackgroundMessagingService(Context paramContext)
  {
    context6 = paramContext;
  }
  
  public static SingletonBackgroundMessagingService getInstance(Context paramContext)
  {
    if (instance == null)
    {
      OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(null);
      SingletonBackgroundMessagingService localSingletonBackgroundMessagingService = new SingletonBackgroundMessagingService(paramContext.getApplicationContext());
      instance = localSingletonBackgroundMessagingService;
      localSingletonBackgroundMessagingService.context = localSingletonBackgroundMessagingService.context6;
      localSingletonBackgroundMessagingService.trackerDao = AsyncDao.getInstance(localSingletonBackgroundMessagingService.context6);
      localSingletonBackgroundMessagingService.messageReceiver = SingletonMessageReceiver.getInstance(localSingletonBackgroundMessagingService.context6);
      localSingletonBackgroundMessagingService.service = BackgroundAblyMessagingService.getInstance(localSingletonBackgroundMessagingService.context6);
      OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    }
    return instance;
  }
  
  @Override
  public final void joinChannel(final String channel, final String privateMsg)
  {
	  
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      @Override
      public final void execute()
      {
        try
        {
          SingletonBackgroundMessagingService.super.joinChannel(channel, privateMsg);
          return;
        }
        catch (Throwable localThrowable)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
      }
    });
  }
  
  @Override
  public final void unsubscribeTrackee(final String trackeId)
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      @Override
      public final void execute()
      {
        try
        {
          SingletonBackgroundMessagingService.super.unsubscribeTrackee(trackeId);
          return;
        }
        catch (Throwable localThrowable)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
      }
    });
  }
  
  @Override
  public final void subscribeTrackee(final String trackeId)
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      @Override
      public final void execute()
      {
        try
        {
          SingletonBackgroundMessagingService.super.subscribeTrackee(trackeId);
          return;
        }
        catch (Throwable localThrowable)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
      }
    });
  }
  
  @Override
  public final void leaveChannel(final String channel)
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      @Override
      public final void execute()
      {
        try
        {
          SingletonBackgroundMessagingService.super.leaveChannel(channel);
          return;
        }
        catch (Throwable localThrowable)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
      }
    });
  }
}
