package com.valtatec.android.ui;

/**
 * Passes title then content to the activity's showMessageDialog when this runs.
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
    this.activity.showMessageDialog(this.title, this.content);
  }
}
