/*
 * When run, calls the activity's startSendMessageService and does nothing else, with no arguments.
 */
package com.valtatec.android.ui;

final class StatusUpdateInitRunnable implements Runnable {
  final StatusUpdateActivity_ activity;

  StatusUpdateInitRunnable(StatusUpdateActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.startSendMessageService();
  }
}
