/*
 * Holds one int and passes it to ResetTrackeeidActivity_.showError when run, so the call can be
 * queued and executed later.
 */
package com.valtatec.android.ui;

final class ResetTrackeeidAccessRunnable6400
  implements Runnable
{
  final ResetTrackeeidActivity_ activity;
  final int merchantIndex;

  ResetTrackeeidAccessRunnable6400(ResetTrackeeidActivity_ activity, int merchantIndex)
  {
    this.activity = activity;
    this.merchantIndex = merchantIndex;
  }

  @Override
  public final void run()
  {
    this.activity.showError(this.merchantIndex);
  }
}
