package com.valtatec.android.ui;

/**
 * Runnable that calls EnableTrackingActivity_.superShowWaitMessage on the captured activity when run.
 */
final class EnableTrackingReloadTask implements Runnable {
  private final EnableTrackingActivity_ activity;

  EnableTrackingReloadTask(EnableTrackingActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.superShowWaitMessage();
  }
}
