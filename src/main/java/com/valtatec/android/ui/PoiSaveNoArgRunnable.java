/*
 * Holds only a PoiSaveActivity_ and, when run, passes it to PoiSaveActivity_.callSuperGoBack.
 */
package com.valtatec.android.ui;

final class PoiSaveNoArgRunnable implements Runnable {
  final PoiSaveActivity_ activity;

  PoiSaveNoArgRunnable(PoiSaveActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    PoiSaveActivity_.callSuperGoBack(activity);
  }

}
