package com.valtatec.android.ui;

/**
 * Wraps activity.superGoBack() in a Runnable so it can be queued and run later.
 */
final class ChangeContactInfoUpdateRunnable implements Runnable {
  final ChangeContactInfoActivity_ activity;

  ChangeContactInfoUpdateRunnable(ChangeContactInfoActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.superGoBack();
  }
}
