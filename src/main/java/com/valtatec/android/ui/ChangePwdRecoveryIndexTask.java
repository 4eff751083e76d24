package com.valtatec.android.ui;

/**
 * Hands the captured index to the activity's showError when run.
 */
final class ChangePwdRecoveryIndexTask
  implements Runnable
{
  final ChangePwdRecoveryActivity_ activity;
  final int index;
  
  ChangePwdRecoveryIndexTask(ChangePwdRecoveryActivity_ activity, int index)
  {
    this.activity = activity;
    this.index = index;
  }
  
  public void run()
  {
    this.activity.showError(this.index);
  }
}
