/*
 * Runnable that, when run, calls PoiViewActivity_.access$4900 with only the activity given at
 * construction.
 */
package com.valtatec.android.ui;

final class PoiResumeRunnable implements Runnable {
  private final PoiViewActivity_ activity;

  PoiResumeRunnable(PoiViewActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    PoiViewActivity_.access$4900(activity);
  }
}
