/*
 * Wraps a call to hideLoading on one ResetTrackeeidActivity_ so it can be posted as a Runnable.
 */
package com.valtatec.android.ui;

final class ResetTrackeeidAccessRunnable6600
  implements Runnable
{
  final ResetTrackeeidActivity_ activity;

  ResetTrackeeidAccessRunnable6600(ResetTrackeeidActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    this.activity.hideLoading();
  }
}
