package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

/**
 * Carries one UpdateStatusAfterSynchEvent to the fragment's base handler on the UI thread.
 */
final class UpdateStatusAfterSynchRunnable
  implements Runnable
{
  final Event.UpdateStatusAfterSynchEvent event;
  final StatusUpdateFragment2 fragment;

  UpdateStatusAfterSynchRunnable(StatusUpdateFragment2 paramStatusUpdateFragment2, Event.UpdateStatusAfterSynchEvent paramUpdateStatusAfterSynchEvent)
  {
    this.fragment = paramStatusUpdateFragment2;
    this.event = paramUpdateStatusAfterSynchEvent;
  }

  @Override
  public final void run()
  {
    this.fragment.superOnEvent(this.event);
  }
}
