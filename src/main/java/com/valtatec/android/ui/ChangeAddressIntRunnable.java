package com.valtatec.android.ui;

/**
 * Keeps the code given at construction for a later superShowLoadingMessage call.
 */
final class ChangeAddressIntRunnable implements Runnable {
  final ChangeAddressActivity_ activity;
  final int confirmErrorCode;

  ChangeAddressIntRunnable(ChangeAddressActivity_ activity, int confirmErrorCode) {
    this.activity = activity;
    this.confirmErrorCode = confirmErrorCode;
  }

  @Override
  public final void run() {
    activity.superShowLoadingMessage(confirmErrorCode);
  }
}
