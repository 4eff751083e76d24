package com.valtatec.android.ui;

/**
 * Passes title then content to the activity's showDialog when this runs.
 */
final class ChangePasswordStringPairTask
  implements Runnable
{
  final ChangePasswordActivity_ activity;
  final String title;
  final String content;
  
  ChangePasswordStringPairTask(ChangePasswordActivity_ activity, String title, String content)
  {
    this.activity = activity;
    this.title = title;
    this.content = content;
  }
  
  public void run()
  {
    this.activity.showDialog(this.title, this.content);
  }
}
