package com.valtatec.android.ui;

import android.app.Activity;

import com.valtatec.android.R;
import com.valtatec.android.event.Event;
import com.valtatec.android.util.ToastLogUtil;

/**
 * a() toasts permission_granted on hostActivity. b() toasts the stored event's msgOnDeny resource
 * on hostActivity.
 */
final class PermissionResultCallback
  extends com.a.a.c
{
  final AbstractActivity abstractActivity;
  final Activity hostActivity;
  final Event.PermissionsNotGranted permissionEvent;
  
  PermissionResultCallback(AbstractActivity paramAbstractActivity, Activity paramActivity, Event.PermissionsNotGranted paramPermissionsNotGranted)
  {
    super();
    abstractActivity = paramAbstractActivity;
    hostActivity = paramActivity;
    permissionEvent = paramPermissionsNotGranted;
  }
  
  @Override
  public final void a()
  {
    ToastLogUtil.showToastRes(hostActivity, R.string.permission_granted);
  }
  
  @Override
  public final void b()
  {
    ToastLogUtil.showToastRes(hostActivity, permissionEvent.msgOnDeny);
  }
}
