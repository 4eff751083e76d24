/*
 * Holds a PoiMapActivity_ with title and message ids and, when run, passes both to its
 * showErrorDialog, title first.
 */
package com.valtatec.android.ui;

final class PoiMapIntPairRunnable implements Runnable {
  final PoiMapActivity_ activity;
  final int title;
  final int message;

  PoiMapIntPairRunnable(PoiMapActivity_ activity, int title, int message) {
    this.activity = activity;
    this.title = title;
    this.message = message;
  }

  @Override
  public final void run() {
    activity.showErrorDialog(title, message);
  }

}
