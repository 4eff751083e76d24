/*
 * Runnable that calls the activity's superHideLoading when run, so hiding can be posted for later.
 */
package com.valtatec.android.ui;

final class BlockedTrackeeListUpdateTask implements Runnable {

  final BlockedTrackeeListActivity_ activity;

  BlockedTrackeeListUpdateTask(final BlockedTrackeeListActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.superHideLoading();
  }
}
