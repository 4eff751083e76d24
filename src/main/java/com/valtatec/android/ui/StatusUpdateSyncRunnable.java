/*
 * When run, calls the activity's sync and does nothing else; it carries no data of its own.
 */
package com.valtatec.android.ui;

final class StatusUpdateSyncRunnable implements Runnable {
  final StatusUpdateActivity_ activity;

  StatusUpdateSyncRunnable(StatusUpdateActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.sync();
  }
}
