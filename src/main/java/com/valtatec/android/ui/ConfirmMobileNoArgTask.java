package com.valtatec.android.ui;

/**
 * Wraps activity.superDismissMessageDialog() so the call can be posted and run later.
 */
final class ConfirmMobileNoArgTask
  implements Runnable
{

  final ConfirmMobileCodeActivity_ activity;

  ConfirmMobileNoArgTask(ConfirmMobileCodeActivity_ activity) {
    this.activity = activity;
  }

  public void run() {
    activity.superDismissMessageDialog();
  }
}
