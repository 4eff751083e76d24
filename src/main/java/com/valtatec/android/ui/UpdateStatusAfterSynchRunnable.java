/*
 * StatusUpdateFragment2.onEvent(UpdateStatusAfterSynchEvent) posts this; run hands the stored
 * event to superOnEvent, so the base handler runs on the main thread.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class UpdateStatusAfterSynchRunnable
  implements Runnable
{
  final Event.UpdateStatusAfterSynchEvent event;
  final StatusUpdateFragment2 fragment;

  UpdateStatusAfterSynchRunnable(StatusUpdateFragment2 hostFragment, Event.UpdateStatusAfterSynchEvent event)
  {
    this.fragment = hostFragment;
    this.event = event;
  }

  @Override
  public final void run()
  {
    this.fragment.superOnEvent(this.event);
  }
}
