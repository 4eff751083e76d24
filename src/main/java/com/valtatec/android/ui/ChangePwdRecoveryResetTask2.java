/*
 * Wraps activity.finishWithCleanup() in a Runnable, holding the activity reference until the
 * posted task runs.
 */
package com.valtatec.android.ui;

final class ChangePwdRecoveryResetTask2
  implements Runnable
{

  final ChangePwdRecoveryActivity_ activity;

  ChangePwdRecoveryResetTask2(ChangePwdRecoveryActivity_ activity) {
    this.activity = activity;
  }

  public void run() {
    activity.finishWithCleanup();
  }
}
