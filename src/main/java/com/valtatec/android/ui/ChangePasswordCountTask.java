package com.valtatec.android.ui;

/**
 * Hands the captured count to showError when this runnable runs.
 */
final class ChangePasswordCountTask
  implements Runnable
{
  final ChangePasswordActivity_ activity;
  final int count;
  
  ChangePasswordCountTask(ChangePasswordActivity_ activity, int count)
  {
    this.activity = activity;
    this.count = count;
  }
  
  public void run()
  {
    this.activity.showError(this.count);
  }
}
