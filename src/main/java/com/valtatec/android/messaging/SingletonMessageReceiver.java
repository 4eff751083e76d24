package com.valtatec.android.messaging;

import android.content.Context;

import com.valtatec.android.dao.AsyncDao;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SingletonMessageReceiver
  extends MessageReceiver
{
  private static SingletonMessageReceiver instance = null;
  private Context context5;
  
  private SingletonMessageReceiver(Context appContext)
  {
    context5 = appContext;
  }
  
  public static SingletonMessageReceiver getInstance(Context context)
  {
    if (instance == null)
    {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      SingletonMessageReceiver newInstance = new SingletonMessageReceiver(context.getApplicationContext());
      instance = newInstance;
      newInstance.trackerDao = AsyncDao.getInstance(newInstance.context5);
      newInstance.context = newInstance.context5;
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance;
  }
}
