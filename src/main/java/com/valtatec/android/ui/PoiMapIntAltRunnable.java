/*
 * Holds a PoiMapActivity_ and a message id, and when run calls the activity's showLoadingMessage
 * with that id.
 */
package com.valtatec.android.ui;

final class PoiMapIntAltRunnable implements Runnable {
  final PoiMapActivity_ activity;
  final int messageText;

  PoiMapIntAltRunnable(PoiMapActivity_ activity, int messageText) {
    this.activity = activity;
    this.messageText = messageText;
  }

  @Override
  public final void run() {
    activity.showLoadingMessage(messageText);
  }

}
