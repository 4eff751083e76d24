package com.valtatec.android.ui;

/**
 * Holds both ints from construction time, so the posted superShowErrorDialog call uses the values
 * that were current when it was scheduled.
 */
final class ConfirmMobileIntPairTask
  implements Runnable
{

  final ConfirmMobileCodeActivity_ activity;
  final int firstInt;
  final int secondInt;

  ConfirmMobileIntPairTask(ConfirmMobileCodeActivity_ activity, int firstInt, int secondInt) {
    this.activity = activity;
    this.firstInt = firstInt;
    this.secondInt = secondInt;
  }

  public void run() {
    activity.superShowErrorDialog(firstInt, secondInt);
  }

}
