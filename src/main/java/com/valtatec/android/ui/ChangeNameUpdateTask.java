/*
 * Runnable that shows the name activity's wait message through the static callSuperShowWaitMessage
 * bridge when run.
 */
package com.valtatec.android.ui;

final class ChangeNameUpdateTask
  implements Runnable
{
  final ChangeNameActivity_ activity;
  
  ChangeNameUpdateTask(ChangeNameActivity_ activity)
  {
    this.activity = activity;
  }
  
  public void run()
  {
    ChangeNameActivity_.callSuperShowWaitMessage(this.activity);
  }
}
