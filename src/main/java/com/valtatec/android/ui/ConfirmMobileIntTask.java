package com.valtatec.android.ui;

/**
 * Wraps activity.superShowError(firstInt) so the call can be posted and run later.
 */
final class ConfirmMobileIntTask
  implements Runnable
{

  final ConfirmMobileCodeActivity_ activity;
  final int firstInt;

  ConfirmMobileIntTask(ConfirmMobileCodeActivity_ activity, int firstInt) {
    this.activity = activity;
    this.firstInt = firstInt;
  }

  public void run() {
    activity.superShowError(firstInt);
  }

}
