package com.valtatec.android.ui;

/**
 * Wraps activity.superGoBack() in a Runnable so it can be queued and run later.
 */
final class ChangeBasicInfoReloadUpdateRunnable implements Runnable {
  final ChangeBasicInfoActivity_ activity;

  ChangeBasicInfoReloadUpdateRunnable(ChangeBasicInfoActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.superGoBack();
  }
}
