package com.valtatec.android.ui;

/**
 * Takes the same kind of int pair as the error runnable, but routes it to superShowLoadingWithTitle
 * instead.
 */
final class ChangeContactInfoSecondIntPairRunnable implements Runnable {
  final ChangeContactInfoActivity_ activity;
  final int confirmType;
  final int confirmErrorCode;

  ChangeContactInfoSecondIntPairRunnable(ChangeContactInfoActivity_ activity, int confirmType,
      final int confirmErrorCode) {
    this.activity = activity;
    this.confirmType = confirmType;
    this.confirmErrorCode = confirmErrorCode;
  }

  @Override
  public final void run() {
    activity.superShowLoadingWithTitle(confirmType, confirmErrorCode);
  }
}
