/*
 * Runnable that shows the password activity's wait message by calling showWaitMessage when run.
 */
package com.valtatec.android.ui;

final class ChangePasswordUpdateTask
  implements Runnable
{
  final ChangePasswordActivity_ activity;
  
  ChangePasswordUpdateTask(ChangePasswordActivity_ activity)
  {
    this.activity = activity;
  }
  
  public void run()
  {
    this.activity.showWaitMessage();
  }
}
