/*
 * Holds a MessageEvent and passes it to MainActivity_.onEvent when run, so delivery can be posted
 * to a chosen thread.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

final class MessageEventRunnable8 implements Runnable {
  final MainActivity_ activity;

  final MessageEvent messageEvent;

  MessageEventRunnable8(MainActivity_ activity,
      MessageEvent messageEvent) {
    this.activity = activity;
    this.messageEvent = messageEvent;
  }

  @Override
  public final void run() {
    activity.onEvent(messageEvent);
  }
}
