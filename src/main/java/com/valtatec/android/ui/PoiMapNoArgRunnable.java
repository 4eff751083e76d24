/*
 * Holds only a PoiMapActivity_ and, when run, calls its dismissMessageDialog.
 */
package com.valtatec.android.ui;

final class PoiMapNoArgRunnable implements Runnable {
  final PoiMapActivity_ activity;

  PoiMapNoArgRunnable(PoiMapActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.dismissMessageDialog();
  }

}
