/*
 * Both ints are fixed at construction. When run, they reach showErrorDialog with firstValue first
 * and secondValue second; keep that order.
 */
package com.valtatec.android.ui;

final class SendMessageIntPairRunnable implements Runnable {
  final SendMessageActivity_ activity;
  final int firstValue;
  final int secondValue;

  SendMessageIntPairRunnable(SendMessageActivity_ activity, int firstValue,
      int secondValue) {
    this.activity = activity;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
  }

  @Override
  public final void run() {
    activity.showErrorDialog(firstValue, secondValue);
  }
}
