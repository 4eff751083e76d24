/*
 * Carries a ServerSessionExpiredEvent from StatusUpdateFragment2.onEvent to the main thread, where
 * run forwards it to superOnEvent and so to the base handler.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

final class SessionExpiredRunnable10
  implements Runnable
{
  final ServerSessionExpiredEvent event;
  final StatusUpdateFragment2 fragment;

  SessionExpiredRunnable10(StatusUpdateFragment2 statusUpdateFragment, ServerSessionExpiredEvent event)
  {
    this.fragment = statusUpdateFragment;
    this.event = event;
  }

  @Override
  public final void run()
  {
    this.fragment.superOnEvent(this.event);
  }
}
