package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

/**
 * Carries a MessageEvent and hands it to the activity's onEvent when run.
 */
final class ResetTrackeeidMessageEventRunnable
  implements Runnable
{
  final ResetTrackeeidActivity_ activity;
  final MessageEvent event;

  ResetTrackeeidMessageEventRunnable(ResetTrackeeidActivity_ activity, MessageEvent event)
  {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run()
  {
    // The onEvent overload is chosen by the field's static type, MessageEvent.
    this.activity.onEvent(this.event);
  }
}
