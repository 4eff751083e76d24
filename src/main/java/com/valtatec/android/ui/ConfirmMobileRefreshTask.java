package com.valtatec.android.ui;

/**
 * Wraps activity.superShowWaitMessage() so the call can be posted and run later.
 */
final class ConfirmMobileRefreshTask
  implements Runnable
{

  final ConfirmMobileCodeActivity_ activity;

  ConfirmMobileRefreshTask(ConfirmMobileCodeActivity_ activity) {
    this.activity = activity;
  }

  public void run() {
    activity.superShowWaitMessage();
  }
}
