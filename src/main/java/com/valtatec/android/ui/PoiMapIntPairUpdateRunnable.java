/*
 * Holds a PoiMapActivity_ with title and message ids and, when run, passes both to its
 * showLoadingWithTitle in that order.
 */
package com.valtatec.android.ui;

final class PoiMapIntPairUpdateRunnable implements Runnable {
  final PoiMapActivity_ activity;
  final int title;
  final int messageText;

  PoiMapIntPairUpdateRunnable(PoiMapActivity_ activity, int title, int messageText) {
    this.activity = activity;
    this.title = title;
    this.messageText = messageText;
  }

  @Override
  public final void run() {
    activity.showLoadingWithTitle(title, messageText);
  }

}
