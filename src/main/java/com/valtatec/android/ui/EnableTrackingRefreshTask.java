package com.valtatec.android.ui;

/**
 * Runnable that calls EnableTrackingActivity_.superGoBack on the captured activity when run.
 */
final class EnableTrackingRefreshTask implements Runnable {
  private final EnableTrackingActivity_ activity;

  EnableTrackingRefreshTask(EnableTrackingActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.superGoBack();
  }
}
