package com.valtatec.android.ui;

/**
 * Holds an activity and two ints for a deferred call to superShowErrorDialog, which is separate from
 * handleIntPair.
 */
final class ChangeAddressIntPairTaskAlt implements Runnable {

  final ChangeAddressActivity_ activity;
  final int firstValue;
  final int secondValue;

  ChangeAddressIntPairTaskAlt(final ChangeAddressActivity_ activity, final int firstValue, final int secondValue) {
    this.activity = activity;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
  }

  @Override
  public final void run() {
    activity.superShowErrorDialog(firstValue, secondValue);
  }
}
