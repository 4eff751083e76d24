/*
 * Both strings are fixed at construction. When run, onSessionExpired receives firstValue first and
 * secondValue second, so keep that order when building one.
 */
package com.valtatec.android.ui;

final class StatusUpdateTwoStringRunnable implements Runnable {
  final StatusUpdateActivity_ activity;
  final String firstValue;
  final String secondValue;

  StatusUpdateTwoStringRunnable(StatusUpdateActivity_ activity,
      String firstValue, String secondValue) {
    this.activity = activity;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
  }

  @Override
  public final void run() {
    activity.onSessionExpired(firstValue, secondValue);
  }
}
