/*
 * Runnable that, when run, calls PoiViewActivity_.access$6300 with the activity given at
 * construction and nothing else.
 */
package com.valtatec.android.ui;

final class PoiBackgroundTask implements Runnable {
  private final PoiViewActivity_ activity;

  PoiBackgroundTask(PoiViewActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    PoiViewActivity_.access$6300(activity);
  }
}
