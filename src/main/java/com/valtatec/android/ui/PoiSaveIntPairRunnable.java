/*
 * Holds a PoiSaveActivity_ with title and message ids, and when run hands all three to
 * PoiSaveActivity_.callSuperShowLoading.
 */
package com.valtatec.android.ui;

final class PoiSaveIntPairRunnable implements Runnable {
  final PoiSaveActivity_ activity;
  final int title;
  final int messageText;

  PoiSaveIntPairRunnable(PoiSaveActivity_ activity, int title, int messageText) {
    this.activity = activity;
    this.title = title;
    this.messageText = messageText;
  }

  @Override
  public final void run() {
    PoiSaveActivity_.callSuperShowLoading(activity, title, messageText);
  }

}
