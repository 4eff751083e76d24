package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

/**
 * Carries an Event.UnknownHostErrorEvent and hands it to the activity's onEvent when run.
 */
final class ResetTrackeeidUnknownHostRunnable
  implements Runnable
{
  final ResetTrackeeidActivity_ activity;
  final Event.UnknownHostErrorEvent event;

  ResetTrackeeidUnknownHostRunnable(ResetTrackeeidActivity_ activity, Event.UnknownHostErrorEvent event)
  {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run()
  {
    // The onEvent overload is chosen by the field's static type.
    this.activity.onEvent(this.event);
  }
}
