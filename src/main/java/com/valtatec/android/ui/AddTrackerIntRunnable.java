package com.valtatec.android.ui;

/**
 * Passes the stored int to AddTrackerActivity_.superShowError when this runnable is run.
 */
final class AddTrackerIntRunnable implements Runnable {
  final AddTrackerActivity_ activity;

  final int value;

  AddTrackerIntRunnable(AddTrackerActivity_ activity, int value) {
    this.activity = activity;
    this.value = value;
  }

  @Override
  public final void run() {
    activity.superShowError(value);
  }
}
