/*
 * The int is fixed at construction. When run, it is passed unchanged to the activity's showError.
 */
package com.valtatec.android.ui;

final class SendMessageIntRunnable implements Runnable {
  final SendMessageActivity_ activity;
  final int value;

  SendMessageIntRunnable(SendMessageActivity_ activity, int value) {
    this.activity = activity;
    this.value = value;
  }

  @Override
  public final void run() {
    activity.showError(value);
  }
}
