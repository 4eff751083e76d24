package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

/**
 * Keeps the event given at construction, so superOnEvent later receives that same
 * instance.
 */
final class ChangeBasicInfoMessageEventRunnable implements Runnable {
  final ChangeBasicInfoActivity_ activity;
  final MessageEvent messageEvent;

  ChangeBasicInfoMessageEventRunnable(ChangeBasicInfoActivity_ activity, MessageEvent messageEvent) {
    this.activity = activity;
    this.messageEvent = messageEvent;
  }

  @Override
  public final void run() {
    activity.superOnEvent(messageEvent);
  }
}
