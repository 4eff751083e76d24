package com.valtatec.android.messaging;

import android.content.Context;

import com.valtatec.android.dao.AppDao;
import com.valtatec.android.data.SessionState;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.ListAdapterBean;

import java.util.Iterator;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope=EBean.Scope.Singleton)
public abstract class AbstractMessagingService implements MessagingService
{
  @Bean(AppDao.class)
  protected AppDao trackerDao;

  protected Context context;

  @Bean(MessageReceiver.class)
  protected MessageReceiver messageReceiver;

  @Background
  public void initContext(Context paramContext) {
  }
  
  @Override
  @Background
  public void subscribeTrackee(String paramString) {

	  this.setChannelActive(paramString, false);
  }
  
  protected static boolean hasText(String paramString) {
	  
	  return !ValidationUtil.isEmpty(paramString);
  }
  
  protected static boolean isNotBlank(String paramString) {
	  
	  return ValidationUtil.isNotBlank(paramString);
  }

  protected static boolean isValidChannel(String paramString) {

	  return isNotBlank(paramString);
  }

  protected static boolean isValidMessage(String paramString) {

	  return hasText(paramString);
  }

  @Override
  public final void shutdown()
  {
    resetState();
    disconnect();
  }
  
  @Override
  public final void refreshAll()
  {
    isOnline();
    refreshOwner();
    refreshTrackees();
  }
  
  @Override
  public final void refreshAllSubscriptions()
  {
    this.refreshOwnerSubscription();
    try
    {
      Iterator localIterator = trackerDao.getTrackeeBeanList().iterator();
      while (localIterator.hasNext()) {
        unsubscribeTrackee(((ListAdapterBean)localIterator.next()).getTrackeeId());
      }
    }
    catch (Exception localException)
    {
      ToastLogUtil.logError(localException.toString());
    }
  }
  
  @Override
  public final void refreshOwnerSubscription()
  {
    try {

      if(AppPreferences.loggedIn) {
        SessionState session = trackerDao.session;
        this.unsubscribeTrackee(session.getStatusText());
      }
    } catch (Exception e) {
        ToastLogUtil.logError(e.toString());
    }
  }
  
  @Override
  public final void refreshOwner()
  {
    try
    {
      if (AppPreferences.loggedIn)
      {
        SessionState localSession = this.trackerDao.session;
        this.subscribeTrackee(localSession.getStatusText());
      }
      return;
    }
    catch (Exception localException)
    {
      ToastLogUtil.logError(localException.toString());
    }
  }
  
  @Override
  public final void refreshTrackees()
  {
    try
    {
      Iterator localIterator = trackerDao.getTrackeeBeanList().iterator();
      while (localIterator.hasNext()) {
        this.subscribeTrackee(((ListAdapterBean)localIterator.next()).getTrackeeId());
      }
    }
    catch (Exception localException)
    {
      ToastLogUtil.logError(localException.toString());
    }
  }
}
