package com.valtatec.android.ui;

/**
 * Both ints are fixed at construction and passed unchanged, in this order, to superShowLoading.
 */
final class ChangeAddressIntPairRunnable implements Runnable {
  final ChangeAddressActivity_ activity;
  final int confirmType;
  final int confirmErrorCode;

  ChangeAddressIntPairRunnable(ChangeAddressActivity_ activity, int confirmType, final int confirmErrorCode) {
    this.activity = activity;
    this.confirmType = confirmType;
    this.confirmErrorCode = confirmErrorCode;
  }

  @Override
  public final void run() {
    activity.superShowLoading(confirmType, confirmErrorCode);
  }
}
