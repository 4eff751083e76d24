/*
 * When run, calls the activity's showWaitMessage and does nothing else; it carries no data of its
 * own.
 */
package com.valtatec.android.ui;

final class SendMessageSyncRunnable implements Runnable {
  final SendMessageActivity_ activity;

  SendMessageSyncRunnable(SendMessageActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.showWaitMessage();
  }
}
