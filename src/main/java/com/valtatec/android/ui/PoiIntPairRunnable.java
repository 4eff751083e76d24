/*
 * Captures an activity and two int values at construction and, when run, passes them in the same
 * order to PoiViewActivity_.access$6700.
 */
package com.valtatec.android.ui;

final class PoiIntPairRunnable implements Runnable {
  private final PoiViewActivity_ activity;

  private final int first;

  private final int second;

  PoiIntPairRunnable(PoiViewActivity_ activity, int first, int second) {
    this.activity = activity;
    this.first = first;
    this.second = second;
  }

  @Override
  public void run() {
    PoiViewActivity_.access$6700(activity, first, second);
  }
}
