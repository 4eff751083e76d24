/*
 * Wraps activity.saveRecoveryInBackground() in a Runnable so the call can be posted and run later.
 */
package com.valtatec.android.ui;

final class ChangePwdRecoveryNoArgTask
  implements Runnable
{

  final ChangePwdRecoveryActivity_ activity;

  ChangePwdRecoveryNoArgTask(ChangePwdRecoveryActivity_ activity) {
    this.activity = activity;
  }

  public void run() {
    activity.saveRecoveryInBackground();
  }
}
