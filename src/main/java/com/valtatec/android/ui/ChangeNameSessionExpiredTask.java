/*
 * Runnable that holds a session-expired event and, when run, hands the event and the activity to
 * the static callSuperOnEvent bridge.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

final class ChangeNameSessionExpiredTask
  implements Runnable
{
  final ChangeNameActivity_ activity;
  final ServerSessionExpiredEvent event;
  
  ChangeNameSessionExpiredTask(ChangeNameActivity_ activity, ServerSessionExpiredEvent event)
  {
    this.activity = activity;
    this.event = event;
  }
  
  public void run()
  {
    ChangeNameActivity_.callSuperOnEvent(this.activity, this.event);
  }
}
