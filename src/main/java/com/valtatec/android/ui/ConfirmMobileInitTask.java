package com.valtatec.android.ui;

/**
 * Wraps activity.superGoBack() so the call can be posted and run later.
 */
final class ConfirmMobileInitTask
  implements Runnable
{

  final ConfirmMobileCodeActivity_ activity;

  ConfirmMobileInitTask(ConfirmMobileCodeActivity_ activity) {
    this.activity = activity;
  }

  public void run() {
    activity.superGoBack();
  }
}
