/*
 * Captures one int when built, so running this later calls showLoadingMessage on the held activity
 * with that stored value.
 */
package com.valtatec.android.ui;

final class ChangePwdRecoveryIntTask
  implements Runnable
{

  final ChangePwdRecoveryActivity_ activity;
  final int firstInt;

  ChangePwdRecoveryIntTask(ChangePwdRecoveryActivity_ activity, int firstInt) {
    this.activity = activity;
    this.firstInt = firstInt;
  }

  public void run() {
    activity.showLoadingMessage(firstInt);
  }

}
