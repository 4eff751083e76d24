package com.valtatec.android.ui;

/**
 * action and dialogId are fixed now and passed to superShowMessageDialog in that order.
 */
final class ChangeBasicInfoTwoStringRunnable implements Runnable {
  final ChangeBasicInfoActivity_ activity;
  final String action;
  final String dialogId;

  ChangeBasicInfoTwoStringRunnable(ChangeBasicInfoActivity_ activity, String action, String dialogId) {
    this.activity = activity;
    this.action = action;
    this.dialogId = dialogId;
  }

  @Override
  public final void run() {
    activity.superShowMessageDialog(action, dialogId);
  }
}
