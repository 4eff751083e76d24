/*
 * Holds an activity and one int so that superShowError receives that same int whenever this
 * Runnable is run.
 */
package com.valtatec.android.ui;

final class BlockedTrackeeListIntTask implements Runnable {

  final BlockedTrackeeListActivity_ activity;
  final int index;

  BlockedTrackeeListIntTask(final BlockedTrackeeListActivity_ activity, final int index) {
    this.activity = activity;
    this.index = index;
  }

  @Override
  public final void run() {
    activity.superShowError(index);
  }
}
