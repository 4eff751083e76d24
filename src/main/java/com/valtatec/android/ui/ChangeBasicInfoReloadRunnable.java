package com.valtatec.android.ui;

/**
 * Wraps activity.superShowWaitMessage() in a Runnable so it can be queued and run later.
 */
final class ChangeBasicInfoReloadRunnable implements Runnable {
  final ChangeBasicInfoActivity_ activity;

  ChangeBasicInfoReloadRunnable(ChangeBasicInfoActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.superShowWaitMessage();
  }
}
