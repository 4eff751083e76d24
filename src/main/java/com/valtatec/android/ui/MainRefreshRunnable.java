/*
 * Calls MainActivity_.updateList when run, so the list refresh can be posted to another thread.
 */
package com.valtatec.android.ui;

final class MainRefreshRunnable implements Runnable {
  final MainActivity_ activity;

  MainRefreshRunnable(MainActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.updateList();
  }
}
