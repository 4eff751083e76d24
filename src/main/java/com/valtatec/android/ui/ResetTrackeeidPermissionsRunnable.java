package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

/**
 * Carries an Event.PermissionsNotGranted event and hands it to the activity's onEvent when run.
 */
final class ResetTrackeeidPermissionsRunnable
  implements Runnable
{
  final ResetTrackeeidActivity_ activity;
  final Event.PermissionsNotGranted event;

  ResetTrackeeidPermissionsRunnable(ResetTrackeeidActivity_ activity, Event.PermissionsNotGranted event)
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
