package com.valtatec.android.ui;

/**
 * Wraps activity.superGoBack() in a Runnable so it can be queued and run later.
 */
final class ChangeAddressUpdateRunnable implements Runnable {
  final ChangeAddressActivity_ activity;

  ChangeAddressUpdateRunnable(ChangeAddressActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.superGoBack();
  }
}
