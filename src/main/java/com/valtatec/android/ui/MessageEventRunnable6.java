/*
 * Runnable that holds one MessageEvent and, when run, passes it to onEvent of the given
 * UserUiDetailViewsFragment.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

final class MessageEventRunnable6
  implements Runnable {
  final UserUiDetailViewsFragment owner;
  final MessageEvent event;

  MessageEventRunnable6(UserUiDetailViewsFragment fragment, MessageEvent event) {
      this.owner = fragment;
      this.event = event;
  }

  public final void run() {
      this.owner.onEvent(this.event);
  }
}
