/*
 * Runnable that calls the activity's superShowWaitMessage when run, so showing it can be posted
 * for later.
 */
package com.valtatec.android.ui;

final class BlockedTrackeeListClearTask implements Runnable {

  final BlockedTrackeeListActivity_ activity;

  BlockedTrackeeListClearTask(final BlockedTrackeeListActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.superShowWaitMessage();
  }
}
