/*
 * StatusUpdateFragment2.onEvent(ServerSideErrorEvent) posts this; run gives the stored event to
 * the base handler on the main thread via superOnEvent.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

final class ServerSideErrorRunnable6
  implements Runnable
{
  final ServerSideErrorEvent event;
  final StatusUpdateFragment2 fragment;

  ServerSideErrorRunnable6(StatusUpdateFragment2 fragment, ServerSideErrorEvent event)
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
