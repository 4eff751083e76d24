/*
 * StatusUpdateFragment2.onEvent(MessageEvent) posts this so that the base class handles the
 * message event on the main thread, via superOnEvent.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

final class MessageEventRunnable4
  implements Runnable
{
  final MessageEvent event;
  final StatusUpdateFragment2 fragment;

  MessageEventRunnable4(StatusUpdateFragment2 fragment, MessageEvent event)
  {
    this.fragment = fragment;
    this.event = event;
  }

  @Override
  public final void run()
  {
    this.fragment.superOnEvent(this.event);
  }
}
