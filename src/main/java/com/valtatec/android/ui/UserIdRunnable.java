/*
 * Runnable that passes its stored boxed Long, as is, to showHashTagAvailability on the held
 * ResetTrackeeidActivity_ when it runs.
 */
package com.valtatec.android.ui;

final class UserIdRunnable
  implements Runnable
{
  final ResetTrackeeidActivity_ activity;
  final Long userId;
  
  UserIdRunnable(ResetTrackeeidActivity_ resetActivity, Long userCount)
  {
    activity = resetActivity;
    userId = userCount;
  }
  
  public final void run()
  {
    activity.showHashTagAvailability(userId);
  }
}
