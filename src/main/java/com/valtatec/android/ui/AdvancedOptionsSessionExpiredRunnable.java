package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

/**
 * Runnable that passes the stored session-expired event to AdvancedOptionsActivity_ through its
 * accessor superOnEvent when run.
 */
final class AdvancedOptionsSessionExpiredRunnable
  implements Runnable
{
  final AdvancedOptionsActivity_ advancedOptionsActivity;
  final ServerSessionExpiredEvent sessionExpiredEvent;
  
  AdvancedOptionsSessionExpiredRunnable(AdvancedOptionsActivity_ optionsActivity, ServerSessionExpiredEvent expiredEvent)
  {
    advancedOptionsActivity = optionsActivity;
    sessionExpiredEvent = expiredEvent;
  }
  
  @Override
  public final void run()
  {
    advancedOptionsActivity.superOnEvent(sessionExpiredEvent);
  }
}
