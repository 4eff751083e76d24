package com.valtatec.android.ui;

/**
 * Runnable that calls EnableTrackingActivity_.reloadTracking on the captured activity when run.
 */
final class EnableTrackingReloadTask implements Runnable {
  private final EnableTrackingActivity_ activity;

  EnableTrackingReloadTask(EnableTrackingActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    EnableTrackingActivity_.reloadTracking(activity);
  }
}
