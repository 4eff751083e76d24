/*
 * Runnable that holds off a goBack call on the held ResetTrackeeidActivity_ until an executor or
 * handler runs it.
 */
package com.valtatec.android.ui;

final class ResetActivityRunnable
  implements Runnable
{
  final ResetTrackeeidActivity_ activity;
  
  ResetActivityRunnable(ResetTrackeeidActivity_ paramResetTrackeeidActivity_)
  {
    activity = paramResetTrackeeidActivity_;
  }
  
  public final void run()
  {
    activity.goBack();
  }
}
