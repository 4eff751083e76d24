/*
 * Calls MainActivity_.showHideTabs when run, so the call can be posted to another thread.
 */
package com.valtatec.android.ui;

final class MainInitRunnable implements Runnable {
  final MainActivity_ activity;

  MainInitRunnable(MainActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.showHideTabs();
  }
}
