package com.valtatec.android.ui;

/**
 * Hands the captured index to the activity's showLoadingMessage when run.
 */
final class ChangePasswordIndexTask
  implements Runnable
{
  final ChangePasswordActivity_ activity;
  final int index;
  
  ChangePasswordIndexTask(ChangePasswordActivity_ activity, int index)
  {
    this.activity = activity;
    this.index = index;
  }
  
  public void run()
  {
    this.activity.showLoadingMessage(this.index);
  }
}
