package com.valtatec.android.ui;

/**
 * Wraps activity.superShowWaitMessage() in a Runnable so it can be queued and run later.
 */
final class ChangeAddressReloadRunnable implements Runnable {
  final ChangeAddressActivity_ activity;

  ChangeAddressReloadRunnable(ChangeAddressActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.superShowWaitMessage();
  }
}
