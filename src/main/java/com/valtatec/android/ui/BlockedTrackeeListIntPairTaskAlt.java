package com.valtatec.android.ui;

/**
 * Holds an activity and two ints for a deferred call to superShowLoading, which is separate from
 * handleIntPair.
 */
final class BlockedTrackeeListIntPairTaskAlt implements Runnable {

  final BlockedTrackeeListActivity_ activity;
  final int firstValue;
  final int secondValue;

  BlockedTrackeeListIntPairTaskAlt(final BlockedTrackeeListActivity_ activity, final int firstValue, final int secondValue) {
    this.activity = activity;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
  }

  @Override
  public final void run() {
    activity.superShowLoading(firstValue, secondValue);
  }
}
