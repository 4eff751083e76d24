/*
 * Runnable that calls showWaitMessage on the held ResetTrackeeidActivity_ when an executor or
 * handler runs it.
 */
package com.valtatec.android.ui;

final class RefreshActivityRunnable
  implements Runnable
{
  final ResetTrackeeidActivity_ activity;
  
  RefreshActivityRunnable(ResetTrackeeidActivity_ paramResetTrackeeidActivity_)
  {
    activity = paramResetTrackeeidActivity_;
  }
  
  public final void run()
  {
    activity.showWaitMessage();
  }
}
