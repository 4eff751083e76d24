/*
 * Wraps a call to dismissMessageDialog on one ResetTrackeeidActivity_ so it can be posted as a
 * Runnable.
 */
package com.valtatec.android.ui;

final class ResetTrackeeidAccessRunnable6800
  implements Runnable
{
  final ResetTrackeeidActivity_ activity;

  ResetTrackeeidAccessRunnable6800(ResetTrackeeidActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    this.activity.dismissMessageDialog();
  }
}
