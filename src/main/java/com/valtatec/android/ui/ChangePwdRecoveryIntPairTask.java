/*
 * Captures an activity and two ints at construction, so a later run() passes exactly that pair to
 * showLoading.
 */
package com.valtatec.android.ui;

final class ChangePwdRecoveryIntPairTask
  implements Runnable
{

  final ChangePwdRecoveryActivity_ activity;
  final int firstInt;
  final int secondInt;

  ChangePwdRecoveryIntPairTask(ChangePwdRecoveryActivity_ activity, int firstInt, int secondInt) {
    this.activity = activity;
    this.firstInt = firstInt;
    this.secondInt = secondInt;
  }

  public void run() {
    activity.showLoading(firstInt, secondInt);
  }

}
