package com.valtatec.android.messaging;

public abstract interface MessagingService
{
  public abstract boolean isOnline();
  
  public abstract void unsubscribeTrackee(String paramString);
  
  public abstract void setChannelActive(String paramString, boolean paramBoolean);
  
  public abstract boolean isEnabled();
  
  public abstract void subscribeTrackee(String paramString);
  
  public abstract void resetState();
  
  public abstract void leaveChannel(String paramString);
  
  public abstract void refreshAll();
  
  public abstract void refreshOwner();
  
  public abstract void refreshTrackees();
  
  public abstract void refreshAllSubscriptions();
  
  public abstract void refreshOwnerSubscription();
  
  public abstract void joinChannel(String paramString1, String paramString2);
  
  public abstract void unsubscribeAll();
  
  public abstract void disconnect();
  
  public abstract void shutdown();
}
