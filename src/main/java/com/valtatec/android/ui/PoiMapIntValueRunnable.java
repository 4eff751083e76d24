/*
 * Holds only a PoiMapActivity_ and, when run, calls its showWaitMessage with no arguments.
 */
package com.valtatec.android.ui;

final class PoiMapIntValueRunnable implements Runnable {
  final PoiMapActivity_ activity;

  PoiMapIntValueRunnable(PoiMapActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.showWaitMessage();
  }

}
