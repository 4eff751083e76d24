/*
 * Runnable that delivers its stored ServerSessionExpiredEvent to the onEvent handler of the held
 * ResetTrackeeidActivity_, on whatever thread executes it.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

final class SessionExpiredRunnable2
  implements Runnable
{
  final ResetTrackeeidActivity_ activity;
  final ServerSessionExpiredEvent event;
  
  SessionExpiredRunnable2(ResetTrackeeidActivity_ resetActivity, ServerSessionExpiredEvent expiredEvent)
  {
    activity = resetActivity;
    event = expiredEvent;
  }
  
  public final void run()
  {
    activity.onEvent(event);
  }
}
