/*
 * Holds only a PoiMapActivity_ and, when run, calls its hideLoading.
 */
package com.valtatec.android.ui;

final class PoiMapNoArgUpdateRunnable implements Runnable {
  final PoiMapActivity_ activity;

  PoiMapNoArgUpdateRunnable(PoiMapActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.hideLoading();
  }

}
