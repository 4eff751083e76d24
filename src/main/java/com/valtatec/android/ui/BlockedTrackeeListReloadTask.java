/*
 * Runnable that calls the activity's superGoBack when run, so going back can be posted and done
 * later.
 */
package com.valtatec.android.ui;

final class BlockedTrackeeListReloadTask implements Runnable {

  final BlockedTrackeeListActivity_ activity;

  BlockedTrackeeListReloadTask(final BlockedTrackeeListActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.superGoBack();
  }
}
