package com.valtatec.android.ui;

/**
 * Both values are fixed at construction; superShowErrorDialog receives firstValue first and secondValue
 * second, so keep that order.
 */
final class AdvancedOptionsIntPairRunnable implements Runnable {
  final AdvancedOptionsActivity_ activity;
  final int firstValue;
  final int secondValue;

  AdvancedOptionsIntPairRunnable(AdvancedOptionsActivity_ activity,
      int firstValue, int secondValue) {
    this.activity = activity;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
  }

  @Override
  public final void run() {
    activity.superShowErrorDialog(firstValue, secondValue);
  }
}
