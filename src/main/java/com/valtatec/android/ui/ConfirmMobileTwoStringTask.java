package com.valtatec.android.ui;

/**
 * Holds both strings from construction time, so the posted superShowMessageDialog call uses the values
 * that were current when it was scheduled.
 */
final class ConfirmMobileTwoStringTask
  implements Runnable
{

  final ConfirmMobileCodeActivity_ activity;
  final String firstString;
  final String secondString;

  ConfirmMobileTwoStringTask(ConfirmMobileCodeActivity_ activity, String firstString, String secondString) {
    this.activity = activity;
    this.firstString = firstString;
    this.secondString = secondString;
  }

  public void run() {
    activity.superShowMessageDialog(firstString, secondString);
  }

}
