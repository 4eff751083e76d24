/*
 * Captures an activity and one int at construction and, when run, forwards both to
 * PoiViewActivity_.access$5000.
 */
package com.valtatec.android.ui;

final class PoiShowRunnable implements Runnable {
  private final PoiViewActivity_ activity;

  private final int value;

  PoiShowRunnable(PoiViewActivity_ activity, int value) {
    this.activity = activity;
    this.value = value;
  }

  @Override
  public void run() {
    PoiViewActivity_.access$5000(activity, value);
  }
}
