/*
 * Holds only a PoiSaveActivity_ and, when run, passes it to PoiSaveActivity_.callSuperHideLoading.
 */
package com.valtatec.android.ui;

final class PoiSaveResumeRunnable implements Runnable {
  final PoiSaveActivity_ activity;

  PoiSaveResumeRunnable(PoiSaveActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    PoiSaveActivity_.callSuperHideLoading(activity);
  }

}
