/*
 * Captures an activity and two strings at construction and, when run, passes them in the same
 * order to PoiViewActivity_.access$6200.
 */
package com.valtatec.android.ui;

final class PoiTwoStringRunnable implements Runnable {
  private final PoiViewActivity_ activity;

  private final String first;

  private final String second;

  PoiTwoStringRunnable(PoiViewActivity_ activity, String first, String second) {
    this.activity = activity;
    this.first = first;
    this.second = second;
  }

  @Override
  public void run() {
    PoiViewActivity_.access$6200(activity, first, second);
  }
}
