/*
 * Each click passes the clicked view straight on to the activity's buttonSendClick, with no checks
 * or other work in between.
 */
package com.valtatec.android.ui;

import android.view.View;

final class SendMessageSendClickListener implements View.OnClickListener {
  final SendMessageActivity_ activity;

  SendMessageSendClickListener(SendMessageActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.buttonSendClick(view);
  }
}
