/*
 * The int is fixed at construction. When run, it is passed unchanged to the activity's one-int
 * updatePreview overload.
 */
package com.valtatec.android.ui;

final class StatusUpdateIntUpdateRunnable implements Runnable {
  final StatusUpdateActivity_ activity;
  final int value;

  StatusUpdateIntUpdateRunnable(StatusUpdateActivity_ activity, int value) {
    this.activity = activity;
    this.value = value;
  }

  @Override
  public final void run() {
    activity.updatePreview(value);
  }
}
