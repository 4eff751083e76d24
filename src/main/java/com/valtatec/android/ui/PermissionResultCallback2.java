package com.valtatec.android.ui;

import com.valtatec.android.R;
import com.valtatec.android.event.Event.PermissionsNotGranted;
import com.valtatec.android.util.ToastUtil;

final class PermissionResultCallback2 extends com.a.a.c {
  final ChatFragment fragment;
  final ChatFragment fragmentSecond;
  final PermissionsNotGranted permissionsNotGranted;

  PermissionResultCallback2(ChatFragment fragment, ChatFragment fragmentSecond,
      PermissionsNotGranted permissionsNotGranted) {
    this.fragment = fragment;
    this.fragmentSecond = fragmentSecond;
    this.permissionsNotGranted = permissionsNotGranted;
  }

  /**
   * Shows the fixed granted text through fragmentSecond's host activity.
   */
  @Override
  public void a() {
    ToastUtil.showToastRes(fragmentSecond.getActivity(), R.string.permission_granted);
  }

  /**
   * Shows the denial message carried by the event, not a fixed string, through fragmentSecond's
   * activity.
   */
  @Override
  public void b() {
    ToastUtil.showToastRes(fragmentSecond.getActivity(), permissionsNotGranted.msgOnDeny);
  }
}
