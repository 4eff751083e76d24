/*
 * The text is fixed at construction. When run, it is passed unchanged to the activity's
 * showErrorMessage.
 */
package com.valtatec.android.ui;

final class SendMessageStringRunnable implements Runnable {
  final SendMessageActivity_ activity;
  final String text;

  SendMessageStringRunnable(SendMessageActivity_ activity, String text) {
    this.activity = activity;
    this.text = text;
  }

  @Override
  public final void run() {
    activity.showErrorMessage(text);
  }
}
