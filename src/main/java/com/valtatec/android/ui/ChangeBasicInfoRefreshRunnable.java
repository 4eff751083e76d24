package com.valtatec.android.ui;

/**
 * Wraps superHideLoading() in a Runnable so it can be queued and run later.
 */
final class ChangeBasicInfoRefreshRunnable implements Runnable {
  final ChangeBasicInfoActivity_ activity;

  ChangeBasicInfoRefreshRunnable(ChangeBasicInfoActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.superHideLoading();
  }
}
