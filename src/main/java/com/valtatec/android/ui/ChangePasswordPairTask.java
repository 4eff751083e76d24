package com.valtatec.android.ui;

/**
 * Passes current and message to showErrorDialog, in that order, when run.
 */
final class ChangePasswordPairTask
  implements Runnable
{
  final ChangePasswordActivity_ activity;
  final int current;
  final int message;
  
  ChangePasswordPairTask(ChangePasswordActivity_ activity, int current, int message)
  {
    this.activity = activity;
    this.current = current;
    this.message = message;
  }
  
  public void run()
  {
    this.activity.showErrorDialog(this.current, this.message);
  }
}
