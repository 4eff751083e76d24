package com.valtatec.android.ui;

/**
 * Keeps the error code given at construction for a later superShowError call.
 */
final class ChangeBasicInfoIntRunnable implements Runnable {
  final ChangeBasicInfoActivity_ activity;
  final int errorCode;

  ChangeBasicInfoIntRunnable(ChangeBasicInfoActivity_ activity, int errorCode) {
    this.activity = activity;
    this.errorCode = errorCode;
  }

  @Override
  public final void run() {
    activity.superShowError(errorCode);
  }
}
