/*
 * Carries three ints to MainActivity_.setTabBadge in the same order when run, so the badge update
 * can be posted to another thread.
 */
package com.valtatec.android.ui;

final class MainActivityIntRunnable implements Runnable {
  final MainActivity_ activity;

  final int firstArg;

  final int secondArg;

  final int thirdArg;

  MainActivityIntRunnable(MainActivity_ activity, int firstArg,
      int secondArg, int thirdArg) {
    this.activity = activity;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
  }

  @Override
  public final void run() {
    activity.setTabBadge(firstArg, secondArg, thirdArg);
  }
}
