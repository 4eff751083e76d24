/*
 * Both strings are fixed at construction. When run, showMessageDialog receives firstValue first
 * and secondValue second, so keep that order when building one.
 */
package com.valtatec.android.ui;

final class SendMessageTwoStringRunnable implements Runnable {
  final SendMessageActivity_ activity;
  final String firstValue;
  final String secondValue;

  SendMessageTwoStringRunnable(SendMessageActivity_ activity,
      String firstValue, String secondValue) {
    this.activity = activity;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
  }

  @Override
  public final void run() {
    activity.showMessageDialog(firstValue, secondValue);
  }
}
