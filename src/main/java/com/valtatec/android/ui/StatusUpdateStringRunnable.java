/*
 * The text is fixed at construction. When run, it is passed unchanged to the activity's
 * onNoRecipientChannelFound.
 */
package com.valtatec.android.ui;

final class StatusUpdateStringRunnable implements Runnable {
  final StatusUpdateActivity_ activity;
  final String text;

  StatusUpdateStringRunnable(StatusUpdateActivity_ activity, String text) {
    this.activity = activity;
    this.text = text;
  }

  @Override
  public final void run() {
    activity.onNoRecipientChannelFound(text);
  }
}
