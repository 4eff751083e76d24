package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

final class MessageEventRunnable6
  implements Runnable {
  final UserUiDetailViewsFragment owner;
  final MessageEvent event;

  MessageEventRunnable6(UserUiDetailViewsFragment paramUserUiDetailViewsFragment, MessageEvent paramMessageEvent) {
      this.owner = paramUserUiDetailViewsFragment;
      this.event = paramMessageEvent;
  }

  /**
   * Hands the event captured at construction to the fragment's invokeSuperOnEvent bridge.
   */
  public final void run() {
      this.owner.onEvent(this.event);
  }
}
