package com.valtatec.android.ui;

/**
 * Wraps activity.superShowLoadingMessage(firstInt) so the call can be posted and run later.
 */
final class ConfirmMobileIntTask2
  implements Runnable
{

  final ConfirmMobileCodeActivity_ activity;
  final int firstInt;

  ConfirmMobileIntTask2(ConfirmMobileCodeActivity_ activity, int firstInt) {
    this.activity = activity;
    this.firstInt = firstInt;
  }

  public void run() {
    activity.superShowLoadingMessage(firstInt);
  }

}
