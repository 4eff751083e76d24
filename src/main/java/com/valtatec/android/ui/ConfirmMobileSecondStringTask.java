package com.valtatec.android.ui;

/**
 * Wraps activity.superShowVerifyError(text) so the call can be posted and run later.
 */
final class ConfirmMobileSecondStringTask
  implements Runnable
{

  final ConfirmMobileCodeActivity_ activity;
  final String text;

  ConfirmMobileSecondStringTask(ConfirmMobileCodeActivity_ activity, String text) {
    this.activity = activity;
    this.text = text;
  }

  public void run() {
    activity.superShowVerifyError(text);
  }

}
