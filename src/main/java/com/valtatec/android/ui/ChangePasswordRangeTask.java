package com.valtatec.android.ui;

/**
 * Passes first and second to showLoading, in that order, when run.
 */
final class ChangePasswordRangeTask
  implements Runnable
{
  final ChangePasswordActivity_ activity;
  final int first;
  final int second;
  
  ChangePasswordRangeTask(ChangePasswordActivity_ activity, int first, int second)
  {
    this.activity = activity;
    this.first = first;
    this.second = second;
  }
  
  public void run()
  {
    this.activity.showLoading(this.first, this.second);
  }
}
