/*
 * Both ints are fixed at construction. When run, onException receives firstValue first and
 * secondValue second, so keep that order when building one.
 */
package com.valtatec.android.ui;

final class StatusUpdateIntPairRunnable implements Runnable {
  final StatusUpdateActivity_ activity;
  final int firstValue;
  final int secondValue;

  StatusUpdateIntPairRunnable(StatusUpdateActivity_ activity, int firstValue,
      int secondValue) {
    this.activity = activity;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
  }

  @Override
  public final void run() {
    activity.onException(firstValue, secondValue);
  }
}
