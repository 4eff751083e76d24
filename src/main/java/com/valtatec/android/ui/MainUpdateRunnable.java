/*
 * Calls MainActivity_.setStatusNull when run, so the status reset can be posted to another thread.
 */
package com.valtatec.android.ui;

final class MainUpdateRunnable implements Runnable {
  final MainActivity_ activity;

  MainUpdateRunnable(MainActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.setStatusNull();
  }
}
