/*
 * Shows the outcome of a permission request as a toast in the activity of the chat fragment held
 * as fragmentSecond.
 */
package com.valtatec.android.ui;

import com.valtatec.android.R;
import com.valtatec.android.event.Event.PermissionsNotGranted;
import com.valtatec.android.util.ToastLogUtil;

final class PermissionResultCallback2 extends com.permission.helper.PermissionCallback {
  final ChatFragment fragment;
  final ChatFragment fragmentSecond;
  /**
   * Carries the denial message, so each request can show its own text when refused.
   */
  final PermissionsNotGranted permissionsNotGranted;

  PermissionResultCallback2(ChatFragment fragment, ChatFragment fragmentSecond,
      PermissionsNotGranted permissionsNotGranted) {
    this.fragment = fragment;
    this.fragmentSecond = fragmentSecond;
    this.permissionsNotGranted = permissionsNotGranted;
  }

  @Override
  public void onGranted() {
    // A grant always shows the same fixed string, whatever permission was asked for.
    ToastLogUtil.showToastRes(fragmentSecond.getActivity(), R.string.permission_granted);
  }

  @Override
  public void onDenied() {
    // A denial shows the event's msgOnDeny through the same resource-based toast helper used for
    // grants.
    ToastLogUtil.showToastRes(fragmentSecond.getActivity(), permissionsNotGranted.msgOnDeny);
  }
}
