package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

/**
 * Carries a GcmEvent and hands it to the activity's onEvent when run.
 */
final class ResetTrackeeidGcmEventRunnable
  implements Runnable
{
  final ResetTrackeeidActivity_ activity;
  final GcmEvent event;

  ResetTrackeeidGcmEventRunnable(ResetTrackeeidActivity_ activity, GcmEvent event)
  {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run()
  {
    // The onEvent overload is chosen by the field's static type, GcmEvent.
    this.activity.onEvent(this.event);
  }
}
