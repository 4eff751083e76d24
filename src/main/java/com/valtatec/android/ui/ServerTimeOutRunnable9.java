/*
 * StatusUpdateFragment2.onEvent(ServerTimeOutEvent) posts this so that the base timeout handling
 * runs on the main thread; run forwards the stored event through superOnEvent.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

final class ServerTimeOutRunnable9
  implements Runnable
{
  final ServerTimeOutEvent event;
  final StatusUpdateFragment2 fragment;

  ServerTimeOutRunnable9(StatusUpdateFragment2 statusFragment, ServerTimeOutEvent timeOutEvent)
  {
    this.fragment = statusFragment;
    this.event = timeOutEvent;
  }

  @Override
  public final void run()
  {
    this.fragment.superOnEvent(this.event);
  }
}
