package com.valtatec.android.ui;

/**
 * Calls the activity's hideLoading when run; no flag is toggled here.
 */
final class ChangePwdRecoveryFlagTask
  implements Runnable
{
  final ChangePwdRecoveryActivity_ activity;
  
  ChangePwdRecoveryFlagTask(ChangePwdRecoveryActivity_ activity)
  {
    this.activity = activity;
  }
  
  public void run()
  {
    this.activity.hideLoading();
  }
}
