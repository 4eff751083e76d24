package com.valtatec.android.ui;

/**
 * Wraps activity.superHideLoading() so the call can be posted and run later.
 */
final class ConfirmMobileNoArgTask2
  implements Runnable
{

  final ConfirmMobileCodeActivity_ activity;

  ConfirmMobileNoArgTask2(ConfirmMobileCodeActivity_ activity) {
    this.activity = activity;
  }

  public void run() {
    activity.superHideLoading();
  }
}
