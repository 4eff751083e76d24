/*
 * Captures an activity and one String at construction and, when run, forwards both to
 * PoiViewActivity_.access$6100.
 */
package com.valtatec.android.ui;

final class PoiStringRunnable implements Runnable {
  private final PoiViewActivity_ activity;

  private final String text;

  PoiStringRunnable(PoiViewActivity_ activity, String text) {
    this.activity = activity;
    this.text = text;
  }

  @Override
  public void run() {
    PoiViewActivity_.access$6100(activity, text);
  }
}
