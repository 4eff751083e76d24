package com.valtatec.android.ui;

/**
 * Holds off a single dismissMessageDialog call on the activity until run.
 */
final class ChangePasswordFlagTask
  implements Runnable
{
  final ChangePasswordActivity_ activity;
  
  ChangePasswordFlagTask(ChangePasswordActivity_ activity)
  {
    this.activity = activity;
  }
  
  public void run()
  {
    this.activity.dismissMessageDialog();
  }
}
