/*
 * The int is fixed at construction. When run, it is passed unchanged to the activity's
 * onWrongState.
 */
package com.valtatec.android.ui;

final class StatusUpdateIntRunnable implements Runnable {
  final StatusUpdateActivity_ activity;
  final int value;

  StatusUpdateIntRunnable(StatusUpdateActivity_ activity, int value) {
    this.activity = activity;
    this.value = value;
  }

  @Override
  public final void run() {
    activity.onWrongState(value);
  }
}
