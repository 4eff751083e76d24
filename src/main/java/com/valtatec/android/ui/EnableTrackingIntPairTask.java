package com.valtatec.android.ui;

/**
 * Runnable holding two ints that run passes unchanged, in constructor order, to
 * EnableTrackingActivity_.superShowLoading.
 */
final class EnableTrackingIntPairTask implements Runnable {
  private final EnableTrackingActivity_ activity;

  private final int first;

  private final int second;

  EnableTrackingIntPairTask(EnableTrackingActivity_ activity, int first, int second) {
    this.activity = activity;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    activity.superShowLoading(first, second);
  }
}
