/*
 * Runnable that sends the name activity back through the static callSuperGoBack bridge when it
 * runs.
 */
package com.valtatec.android.ui;

final class ChangeNameResetTask
  implements Runnable
{
  final ChangeNameActivity_ activity;
  
  ChangeNameResetTask(ChangeNameActivity_ activity)
  {
    this.activity = activity;
  }
  
  public void run()
  {
    ChangeNameActivity_.callSuperGoBack(this.activity);
  }
}
