package com.valtatec.android.ui;

/**
 * Wraps superDismissMessageDialog() in a Runnable so it can be queued and run later.
 */
final class ChangeBasicInfoRetryRunnable implements Runnable {
  final ChangeBasicInfoActivity_ activity;

  ChangeBasicInfoRetryRunnable(ChangeBasicInfoActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.superDismissMessageDialog();
  }
}
