package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

/**
 * Carries one ServerTimeOutEvent to the fragment's base handler on the UI thread.
 */
final class ServerTimeOutRunnable9
  implements Runnable
{
  final ServerTimeOutEvent event;
  final StatusUpdateFragment2 fragment;

  ServerTimeOutRunnable9(StatusUpdateFragment2 paramStatusUpdateFragment2, ServerTimeOutEvent paramServerTimeOutEvent)
  {
    this.fragment = paramStatusUpdateFragment2;
    this.event = paramServerTimeOutEvent;
  }

  @Override
  public final void run()
  {
    this.fragment.superOnEvent(this.event);
  }
}
