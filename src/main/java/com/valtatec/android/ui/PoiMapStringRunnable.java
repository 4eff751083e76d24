/*
 * Holds a PoiMapActivity_ and a message string, and when run passes it to the activity's
 * showErrorMessage.
 */
package com.valtatec.android.ui;

final class PoiMapStringRunnable implements Runnable {
  final PoiMapActivity_ activity;
  final String message;

  PoiMapStringRunnable(PoiMapActivity_ activity, String message) {
    this.activity = activity;
    this.message = message;
  }

  @Override
  public final void run() {
    activity.showErrorMessage(message);
  }

}
