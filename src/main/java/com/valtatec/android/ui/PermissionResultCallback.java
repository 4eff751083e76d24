/*
 * Turns the outcome of a permission request into a toast on the stored host activity: either a
 * fixed granted message or a deny message chosen by the event that triggered the request.
 */
package com.valtatec.android.ui;

import android.app.Activity;

import com.valtatec.android.R;
import com.valtatec.android.event.Event;
import com.valtatec.android.util.ToastLogUtil;

/**
 * onGranted() toasts permission_granted on hostActivity. onDenied() toasts the stored event's msgOnDeny resource
 * on hostActivity.
 */
final class PermissionResultCallback
  extends com.permission.helper.PermissionCallback
{
  final AbstractActivity abstractActivity;
  final Activity hostActivity;
  final Event.PermissionsNotGranted permissionEvent;
  
  PermissionResultCallback(AbstractActivity requestingActivity, Activity activity, Event.PermissionsNotGranted event)
  {
    super();
    abstractActivity = requestingActivity;
    hostActivity = activity;
    permissionEvent = event;
  }
  
  @Override
  public final void onGranted()
  {
    ToastLogUtil.showToastRes(hostActivity, R.string.permission_granted);
  }
  
  @Override
  public final void onDenied()
  {
    // The deny text comes from the event, so each PermissionsNotGranted event can supply its own
    // explanation resource.
    ToastLogUtil.showToastRes(hostActivity, permissionEvent.msgOnDeny);
  }
}
