/*
 * When run, calls the activity's goBack and does nothing else, with no arguments.
 */
package com.valtatec.android.ui;

final class SendMessageInitRunnable implements Runnable {
  final SendMessageActivity_ activity;

  SendMessageInitRunnable(SendMessageActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.goBack();
  }
}
