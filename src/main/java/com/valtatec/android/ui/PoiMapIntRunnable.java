/*
 * Holds a PoiMapActivity_ and a message id, and when run hands that id to the activity's
 * showError.
 */
package com.valtatec.android.ui;

final class PoiMapIntRunnable implements Runnable {
  final PoiMapActivity_ activity;
  final int messageId;

  PoiMapIntRunnable(PoiMapActivity_ activity, int messageId) {
    this.activity = activity;
    this.messageId = messageId;
  }

  @Override
  public final void run() {
    activity.showError(messageId);
  }

}
