/*
 * Runnable that carries two int ids and passes them, in the same order, to showLoading on the held
 * ResetTrackeeidActivity_ when run.
 */
package com.valtatec.android.ui;

final class ResetIntPairRunnable
  implements Runnable
{
  final ResetTrackeeidActivity_ activity;
  final int first;
  final int second;
  
  ResetIntPairRunnable(ResetTrackeeidActivity_ resetActivity, int titleId, int messageId)
  {
    activity = resetActivity;
    first = titleId;
    second = messageId;
  }
  
  public final void run()
  {
    activity.showLoading(first, second);
  }
}
