package com.valtatec.android.messaging;

public abstract interface MessagingService
{
  public abstract boolean isOnline();
  
  public abstract void unsubscribeTrackee(String channel);
  
  public abstract void setChannelActive(String channel, boolean active);
  
  public abstract boolean isEnabled();
  
  public abstract void subscribeTrackee(String channel);
  
  public abstract void resetState();
  
  public abstract void leaveChannel(String channel);
  
  public abstract void refreshAll();
  
  public abstract void refreshOwner();
  
  public abstract void refreshTrackees();
  
  public abstract void refreshAllSubscriptions();
  
  public abstract void refreshOwnerSubscription();
  
  public abstract void joinChannel(String channel, String message);
  
  public abstract void unsubscribeAll();
  
  public abstract void disconnect();
  
  public abstract void shutdown();
}
