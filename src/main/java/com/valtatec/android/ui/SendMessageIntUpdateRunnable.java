/*
 * The int is fixed at construction. When run, it is passed unchanged to the activity's
 * showLoadingMessage.
 */
package com.valtatec.android.ui;

final class SendMessageIntUpdateRunnable implements Runnable {
  final SendMessageActivity_ activity;
  final int value;

  SendMessageIntUpdateRunnable(SendMessageActivity_ activity, int value) {
    this.activity = activity;
    this.value = value;
  }

  @Override
  public final void run() {
    activity.showLoadingMessage(value);
  }
}
