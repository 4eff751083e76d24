package com.valtatec.android.ui;

/**
 * Both ints are copied when built and are passed in order to access$5100 later.
 */
final class ResetIntPairRunnable
  implements Runnable
{
  final ResetTrackeeidActivity_ activity;
  final int first;
  final int second;
  
  ResetIntPairRunnable(ResetTrackeeidActivity_ paramResetTrackeeidActivity_, int paramInt1, int paramInt2)
  {
    activity = paramResetTrackeeidActivity_;
    first = paramInt1;
    second = paramInt2;
  }
  
  public final void run()
  {
    activity.showLoading(first, second);
  }
}
