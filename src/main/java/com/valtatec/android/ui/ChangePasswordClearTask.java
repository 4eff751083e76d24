/*
 * Runnable that hides the password activity's loading indicator by calling hideLoading when it
 * runs.
 */
package com.valtatec.android.ui;

final class ChangePasswordClearTask
  implements Runnable
{
  final ChangePasswordActivity_ activity;
  
  ChangePasswordClearTask(ChangePasswordActivity_ activity)
  {
    this.activity = activity;
  }
  
  public void run()
  {
    this.activity.hideLoading();
  }
}
