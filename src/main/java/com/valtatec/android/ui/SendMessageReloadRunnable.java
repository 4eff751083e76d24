/*
 * When run, calls the activity's hideLoading and does nothing else; it carries no data of its own.
 */
package com.valtatec.android.ui;

final class SendMessageReloadRunnable implements Runnable {
  final SendMessageActivity_ activity;

  SendMessageReloadRunnable(SendMessageActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.hideLoading();
  }
}
