package com.valtatec.android.ui;

/**
 * Holds an activity and one int for a deferred call to superShowLoadingMessage.
 */
final class BlockedTrackeeListIntValueTask implements Runnable {

  final BlockedTrackeeListActivity_ activity;
  final int value;

  BlockedTrackeeListIntValueTask(final BlockedTrackeeListActivity_ activity, final int value) {
    this.activity = activity;
    this.value = value;
  }

  @Override
  public final void run() {
    activity.superShowLoadingMessage(value);
  }
}
