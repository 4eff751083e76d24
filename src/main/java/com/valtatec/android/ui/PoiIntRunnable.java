/*
 * Captures an activity and one int at construction, then on run forwards both to
 * PoiViewActivity_.access$6400.
 */
package com.valtatec.android.ui;

final class PoiIntRunnable implements Runnable {
  private final PoiViewActivity_ activity;

  private final int value;

  PoiIntRunnable(PoiViewActivity_ activity, int value) {
    this.activity = activity;
    this.value = value;
  }

  @Override
  public void run() {
    PoiViewActivity_.access$6400(activity, value);
  }
}
