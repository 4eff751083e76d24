/*
 * Runnable that calls the password activity's goBack when it runs.
 */
package com.valtatec.android.ui;

final class ChangePasswordResetTask
  implements Runnable
{
  final ChangePasswordActivity_ activity;
  
  ChangePasswordResetTask(ChangePasswordActivity_ activity)
  {
    this.activity = activity;
  }
  
  public void run()
  {
    this.activity.goBack();
  }
}
