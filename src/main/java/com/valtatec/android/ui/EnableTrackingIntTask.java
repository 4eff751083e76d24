package com.valtatec.android.ui;

/**
 * Runnable that hands the captured int to EnableTrackingActivity_.superShowLoadingMessage when run.
 */
final class EnableTrackingIntTask implements Runnable {
  private final EnableTrackingActivity_ activity;

  private final int value;

  EnableTrackingIntTask(EnableTrackingActivity_ activity, int value) {
    this.activity = activity;
    this.value = value;
  }

  @Override
  public final void run() {
    activity.superShowLoadingMessage(value);
  }
}
