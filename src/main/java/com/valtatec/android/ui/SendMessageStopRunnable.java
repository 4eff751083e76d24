/*
 * When run, calls the activity's dismissMessageDialog and does nothing else; it carries no data of
 * its own.
 */
package com.valtatec.android.ui;

final class SendMessageStopRunnable implements Runnable {
  final SendMessageActivity_ activity;

  SendMessageStopRunnable(SendMessageActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.dismissMessageDialog();
  }
}
