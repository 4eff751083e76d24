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
  
  private SingletonBackgroundMessagingService(Context appContext)
  {
    context6 = appContext;
  }
  
  public static SingletonBackgroundMessagingService getInstance(Context context)
  {
    if (instance == null)
    {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      SingletonBackgroundMessagingService newInstance = new SingletonBackgroundMessagingService(context.getApplicationContext());
      instance = newInstance;
      newInstance.context = newInstance.context6;
      newInstance.trackerDao = AsyncDao.getInstance(newInstance.context6);
      newInstance.messageReceiver = SingletonMessageReceiver.getInstance(newInstance.context6);
      newInstance.service = BackgroundAblyMessagingService.getInstance(newInstance.context6);
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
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
        catch (Throwable e)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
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
        catch (Throwable e)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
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
        catch (Throwable e)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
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
        catch (Throwable e)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
}
