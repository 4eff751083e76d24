package com.valtatec.android.ui;

/**
 * Keeps the code given at construction for a later superShowLoadingMessage call.
 */
final class ChangeBasicInfoIndexRunnable implements Runnable {
  final ChangeBasicInfoActivity_ activity;
  final int confirmErrorCode;

  ChangeBasicInfoIndexRunnable(ChangeBasicInfoActivity_ activity, int confirmErrorCode) {
    this.activity = activity;
    this.confirmErrorCode = confirmErrorCode;
  }

  @Override
  public final void run() {
    activity.superShowLoadingMessage(confirmErrorCode);
  }
}
