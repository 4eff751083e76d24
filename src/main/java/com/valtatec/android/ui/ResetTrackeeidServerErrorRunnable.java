package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

/**
 * Carries a ServerSideErrorEvent and hands it to the activity's onEvent when run.
 */
final class ResetTrackeeidServerErrorRunnable
  implements Runnable
{
  final ResetTrackeeidActivity_ activity;
  final ServerSideErrorEvent event;

  ResetTrackeeidServerErrorRunnable(ResetTrackeeidActivity_ activity, ServerSideErrorEvent event)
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
