package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

/**
 * Carries one FireUpdateStatusEvent to the fragment's base handler on the UI thread.
 */
final class FireUpdateStatusRunnable
  implements Runnable
{
  final Event.FireUpdateStatusEvent event;
  final StatusUpdateFragment2 fragment;

  FireUpdateStatusRunnable(StatusUpdateFragment2 paramStatusUpdateFragment2, Event.FireUpdateStatusEvent paramFireUpdateStatusEvent)
  {
    this.fragment = paramStatusUpdateFragment2;
    this.event = paramFireUpdateStatusEvent;
  }

  @Override
  public final void run()
  {
    this.fragment.superOnEvent(this.event);
  }
}
