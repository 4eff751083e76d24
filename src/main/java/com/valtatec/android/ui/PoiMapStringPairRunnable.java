/*
 * Holds a PoiMapActivity_ with title and message strings, and when run shows them through
 * showMessageDialog, title first.
 */
package com.valtatec.android.ui;

final class PoiMapStringPairRunnable implements Runnable {
  final PoiMapActivity_ activity;
  final String title;
  final String message;

  PoiMapStringPairRunnable(PoiMapActivity_ activity, String title, String message) {
    this.activity = activity;
    this.title = title;
    this.message = message;
  }

  @Override
  public final void run() {
    activity.showMessageDialog(title, message);
  }

}
