package com.valtatec.android.ui;

/**
 * Hands the captured text to the activity's showErrorMessage when run.
 */
final class ChangePasswordStringTask
  implements Runnable
{
  final ChangePasswordActivity_ activity;
  final String text;
  
  ChangePasswordStringTask(ChangePasswordActivity_ activity, String text)
  {
    this.activity = activity;
    this.text = text;
  }
  
  public void run()
  {
    this.activity.showErrorMessage(this.text);
  }
}
