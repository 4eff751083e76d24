package com.valtatec.android.ui;

/**
 * Wraps activity.superShowErrorMessage(text) so the call can be posted and run later.
 */
final class ConfirmMobileStringTask
  implements Runnable
{

  final ConfirmMobileCodeActivity_ activity;
  final String text;

  ConfirmMobileStringTask(ConfirmMobileCodeActivity_ activity, String text) {
    this.activity = activity;
    this.text = text;
  }

  public void run() {
    activity.superShowErrorMessage(text);
  }

}
