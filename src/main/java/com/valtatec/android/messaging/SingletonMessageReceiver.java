package com.valtatec.android.messaging;

import android.content.Context;

import com.valtatec.android.dao.AsyncDao;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SingletonMessageReceiver
  extends MessageReceiver
{
  private static SingletonMessageReceiver instance = null;
  private Context context5;
  
  private SingletonMessageReceiver(Context paramContext)
  {
    context5 = paramContext;
  }
  
  public static SingletonMessageReceiver getInstance(Context paramContext)
  {
    if (instance == null)
    {
      OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(null);
      SingletonMessageReceiver localSingletonMessageReceiver = new SingletonMessageReceiver(paramContext.getApplicationContext());
      instance = localSingletonMessageReceiver;
      localSingletonMessageReceiver.trackerDao = AsyncDao.getInstance(localSingletonMessageReceiver.context5);
      localSingletonMessageReceiver.context = localSingletonMessageReceiver.context5;
      OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    }
    return instance;
  }
}
