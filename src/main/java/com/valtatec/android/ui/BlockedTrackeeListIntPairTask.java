package com.valtatec.android.ui;

/**
 * Holds an activity and two ints for a deferred call to superShowErrorDialog; their order is kept.
 */
final class BlockedTrackeeListIntPairTask implements Runnable {

  final BlockedTrackeeListActivity_ activity;
  final int firstInt;
  final int secondInt;

  BlockedTrackeeListIntPairTask(final BlockedTrackeeListActivity_ activity, final int firstInt, final int secondInt) {
    this.activity = activity;
    this.firstInt = firstInt;
    this.secondInt = secondInt;
  }

  @Override
  public final void run() {
    activity.superShowErrorDialog(firstInt, secondInt);
  }
}
