/*
 * Carries two strings to MainActivity_.profileUpdated, first then second, when run, so the profile
 * update can be posted to another thread.
 */
package com.valtatec.android.ui;

final class MainActivityStringsRunnable implements Runnable {
  final MainActivity_ activity;

  final String firstString;

  final String secondString;

  MainActivityStringsRunnable(MainActivity_ activity,
      String firstString, String secondString) {
    this.activity = activity;
    this.firstString = firstString;
    this.secondString = secondString;
  }

  @Override
  public final void run() {
    activity.profileUpdated(firstString, secondString);
  }
}
