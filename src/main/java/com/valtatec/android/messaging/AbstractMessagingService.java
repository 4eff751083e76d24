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
  public void initContext(Context context) {
  }
  
  @Override
  @Background
  public void subscribeTrackee(String channel) {

	  this.setChannelActive(channel, false);
  }
  
  protected static boolean hasText(String text) {
	  
	  return !ValidationUtil.isEmpty(text);
  }
  
  protected static boolean isNotBlank(String text) {
	  
	  return ValidationUtil.isNotBlank(text);
  }

  protected static boolean isValidChannel(String channel) {

	  return isNotBlank(channel);
  }

  protected static boolean isValidMessage(String message) {

	  return hasText(message);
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
      Iterator iterator = trackerDao.getTrackeeBeanList().iterator();
      while (iterator.hasNext()) {
        unsubscribeTrackee(((ListAdapterBean)iterator.next()).getTrackeeId());
      }
    }
    catch (Exception e)
    {
      ToastLogUtil.logError(e.toString());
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
        SessionState session = this.trackerDao.session;
        this.subscribeTrackee(session.getStatusText());
      }
      return;
    }
    catch (Exception e)
    {
      ToastLogUtil.logError(e.toString());
    }
  }
  
  @Override
  public final void refreshTrackees()
  {
    try
    {
      Iterator iterator = trackerDao.getTrackeeBeanList().iterator();
      while (iterator.hasNext()) {
        this.subscribeTrackee(((ListAdapterBean)iterator.next()).getTrackeeId());
      }
    }
    catch (Exception e)
    {
      ToastLogUtil.logError(e.toString());
    }
  }
}
