package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

/**
 * Carries a ServerTimeOutEvent and hands it to the activity's onEvent when run.
 */
final class ResetTrackeeidServerTimeOutRunnable
  implements Runnable
{
  final ResetTrackeeidActivity_ activity;
  final ServerTimeOutEvent event;

  ResetTrackeeidServerTimeOutRunnable(ResetTrackeeidActivity_ activity, ServerTimeOutEvent event)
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
