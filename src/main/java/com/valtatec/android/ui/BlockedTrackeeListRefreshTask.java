/*
 * Runnable that calls the activity's superDismissMessageDialog when run, so the dismissal can be
 * scheduled rather than done inline.
 */
package com.valtatec.android.ui;

final class BlockedTrackeeListRefreshTask implements Runnable {

  final BlockedTrackeeListActivity_ activity;

  BlockedTrackeeListRefreshTask(final BlockedTrackeeListActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.superDismissMessageDialog();
  }
}
