/*
 * Holds a PoiMapActivity_ with title and message ids and, when run, passes both to its
 * showLoading, title first.
 */
package com.valtatec.android.ui;

final class PoiMapIntPairAltRunnable implements Runnable {
  final PoiMapActivity_ activity;
  final int title;
  final int message;

  PoiMapIntPairAltRunnable(PoiMapActivity_ activity, int title, int message) {
    this.activity = activity;
    this.title = title;
    this.message = message;
  }

  @Override
  public final void run() {
    activity.showLoading(title, message);
  }

}
