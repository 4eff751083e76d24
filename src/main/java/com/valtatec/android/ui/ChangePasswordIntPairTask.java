package com.valtatec.android.ui;

/**
 * Passes both numbers to showLoadingWithTitle, in the order given, when run.
 */
final class ChangePasswordIntPairTask
  implements Runnable
{
  final ChangePasswordActivity_ activity;
  final int first;
  final int second;
  
  ChangePasswordIntPairTask(ChangePasswordActivity_ activity, int first, int second)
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
