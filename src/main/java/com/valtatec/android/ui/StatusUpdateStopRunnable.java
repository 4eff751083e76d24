/*
 * When run, calls the activity's stopLoading and does nothing else; it carries no data of its own.
 */
package com.valtatec.android.ui;

final class StatusUpdateStopRunnable implements Runnable {
  final StatusUpdateActivity_ activity;

  StatusUpdateStopRunnable(StatusUpdateActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.stopLoading();
  }
}
