package com.valtatec.android.ui;

/**
 * Keeps the code given at construction for a later superShowLoadingMessage call.
 */
final class ChangeContactInfoIntRunnable implements Runnable {
  final ChangeContactInfoActivity_ activity;
  final int confirmErrorCode;

  ChangeContactInfoIntRunnable(ChangeContactInfoActivity_ activity, int confirmErrorCode) {
    this.activity = activity;
    this.confirmErrorCode = confirmErrorCode;
  }

  @Override
  public final void run() {
    activity.superShowLoadingMessage(confirmErrorCode);
  }
}
