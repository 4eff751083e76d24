package com.valtatec.android.ui;

/**
 * Keeps the message string for a later superShowErrorMessage call.
 */
final class ChangeBasicInfoStringRunnable implements Runnable {
  final ChangeBasicInfoActivity_ activity;
  final String msg;

  ChangeBasicInfoStringRunnable(ChangeBasicInfoActivity_ activity, String msg) {
    this.activity = activity;
    this.msg = msg;
  }

  @Override
  public final void run() {
    activity.superShowErrorMessage(msg);
  }
}
