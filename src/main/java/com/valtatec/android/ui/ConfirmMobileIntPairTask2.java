package com.valtatec.android.ui;

/**
 * Holds both ints from construction time, so the posted superShowLoading call uses the values that were
 * current when it was scheduled.
 */
final class ConfirmMobileIntPairTask2
  implements Runnable
{

  final ConfirmMobileCodeActivity_ activity;
  final int firstInt;
  final int secondInt;

  ConfirmMobileIntPairTask2(ConfirmMobileCodeActivity_ activity, int firstInt, int secondInt) {
    this.activity = activity;
    this.firstInt = firstInt;
    this.secondInt = secondInt;
  }

  public void run() {
    activity.superShowLoading(firstInt, secondInt);
  }

}
