/*
 * Runnable that calls the recovery activity's goBack when it runs.
 */
package com.valtatec.android.ui;

final class ChangePwdRecoveryResetTask
  implements Runnable
{
  final ChangePwdRecoveryActivity_ activity;
  
  ChangePwdRecoveryResetTask(ChangePwdRecoveryActivity_ activity)
  {
    this.activity = activity;
  }
  
  public void run()
  {
    this.activity.goBack();
  }
}
