package com.valtatec.android.messaging;

import android.content.Context;

import com.valtatec.android.dao.AppDao;
import com.valtatec.android.util.SettingsUtil;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope=EBean.Scope.Singleton)
public class BackgroundMessagingService implements MessagingService
{
  Context context;
  
  @Bean(AppDao.class)
  AppDao trackerDao;
  
  @Bean(MessageReceiver.class)
  MessageReceiver messageReceiver;
  
  @Bean(AblyMessagingService.class)
  MessagingService service;
  
  @Override
  public final boolean isOnline()
  {
    return SettingsUtil.isNetworkConnected(context) ? this.service.isOnline() : false;
  }
  
  @Override
  public final boolean isEnabled()
  {
    return this.service.isEnabled();
  }
  
  @Override
  @Background
  public void joinChannel(String channelId, String privateMsg)
  {
    this.service.joinChannel(channelId, privateMsg);
  }
  
  @Override
  @Background
  public void unsubscribeTrackee(String trackeeId)
  {
    this.service.unsubscribeTrackee(trackeeId);
  }
  
  @Override
  @Background
  public void subscribeTrackee(String trackeeId)
  {
    this.service.subscribeTrackee(trackeeId);
  }
  
  @Override
  public final void setChannelActive(String channelId, boolean active)
  {
    this.service.setChannelActive(channelId, active);
  }
  
  @Override
  public final void refreshAll()
  {
    this.service.refreshAll();
  }
  
  @Override
  public final void refreshOwner()
  {
    this.service.refreshOwner();
  }
  
  @Override
  public final void refreshTrackees()
  {
    this.service.refreshTrackees();
  }
  
  @Override
  public final void refreshAllSubscriptions()
  {
    this.service.refreshAllSubscriptions();
  }
  
  @Override
  public final void refreshOwnerSubscription()
  {
    this.service.refreshOwnerSubscription();
  }
  
  @Override
  public final void resetState()
  {
    this.service.resetState();
  }
  
  @Override
  @Background
  public void leaveChannel(String channelId)
  {
    this.service.leaveChannel(channelId);
  }
  
  @Override
  public final void unsubscribeAll()
  {
    this.service.unsubscribeAll();
  }
  
  @Override
  public final void disconnect()
  {
    this.service.disconnect();
  }
  
  @Override
  public final void shutdown()
  {
    this.service.shutdown();
  }
}
