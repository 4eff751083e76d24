package com.valtatec.android.ui;

/**
 * Passes title then content to the activity's showMessageDialog when this runs.
 */
final class ChangePwdRecoveryPairTextTask
  implements Runnable
{
  final ChangePwdRecoveryActivity_ activity;
  final String title;
  final String content;
  
  ChangePwdRecoveryPairTextTask(ChangePwdRecoveryActivity_ activity, String title, String content)
  {
    this.activity = activity;
    this.title = title;
    this.content = content;
  }
  
  public void run()
  {
    this.activity.showMessageDialog(this.title, this.content);
  }
}
