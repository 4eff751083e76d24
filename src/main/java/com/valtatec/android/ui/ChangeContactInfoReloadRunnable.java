package com.valtatec.android.ui;

/**
 * Wraps activity.superShowWaitMessage() in a Runnable so it can be queued and run later.
 */
final class ChangeContactInfoReloadRunnable implements Runnable {
  final ChangeContactInfoActivity_ activity;

  ChangeContactInfoReloadRunnable(ChangeContactInfoActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.superShowWaitMessage();
  }
}
