package com.valtatec.android.ui;

/**
 * Passes first and second to showLoadingWithTitle, in that order, when run.
 */
final class ChangePwdRecoveryRangeTask
  implements Runnable
{
  final ChangePwdRecoveryActivity_ activity;
  final int first;
  final int second;
  
  ChangePwdRecoveryRangeTask(ChangePwdRecoveryActivity_ activity, int first, int second)
  {
    this.activity = activity;
    this.first = first;
    this.second = second;
  }
  
  public void run()
  {
    this.activity.showLoadingWithTitle(this.first, this.second);
  }
}
