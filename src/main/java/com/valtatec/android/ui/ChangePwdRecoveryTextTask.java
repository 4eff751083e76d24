package com.valtatec.android.ui;

/**
 * Hands the captured text to the activity's showErrorMessage when run.
 */
final class ChangePwdRecoveryTextTask
  implements Runnable
{
  final ChangePwdRecoveryActivity_ activity;
  final String text;
  
  ChangePwdRecoveryTextTask(ChangePwdRecoveryActivity_ activity, String text)
  {
    this.activity = activity;
    this.text = text;
  }
  
  public void run()
  {
    this.activity.showErrorMessage(this.text);
  }
}
