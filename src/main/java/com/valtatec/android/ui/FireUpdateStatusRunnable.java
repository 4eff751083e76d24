/*
 * Carries a FireUpdateStatusEvent to the main thread: StatusUpdateFragment2.onEvent posts it, and
 * run hands the event to superOnEvent for the base handling.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class FireUpdateStatusRunnable
  implements Runnable
{
  final Event.FireUpdateStatusEvent event;
  final StatusUpdateFragment2 fragment;

  FireUpdateStatusRunnable(StatusUpdateFragment2 statusFragment, Event.FireUpdateStatusEvent updateStatusEvent)
  {
    this.fragment = statusFragment;
    this.event = updateStatusEvent;
  }

  @Override
  public final void run()
  {
    this.fragment.superOnEvent(this.event);
  }
}
