/*
 * Holds only a PoiMapActivity_ and, when run, calls its goBack.
 */
package com.valtatec.android.ui;

final class PoiMapResumeRunnable implements Runnable {
  final PoiMapActivity_ activity;

  PoiMapResumeRunnable(PoiMapActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.goBack();
  }

}
