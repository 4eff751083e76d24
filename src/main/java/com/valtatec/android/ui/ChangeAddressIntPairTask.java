package com.valtatec.android.ui;

/**
 * Holds an activity and two ints for a deferred call to superShowLoadingWithTitle; their order is kept.
 */
final class ChangeAddressIntPairTask implements Runnable {

  final ChangeAddressActivity_ activity;
  final int firstValue;
  final int secondValue;

  ChangeAddressIntPairTask(final ChangeAddressActivity_ activity, final int firstValue, final int secondValue) {
    this.activity = activity;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
  }

  @Override
  public final void run() {
    activity.superShowLoadingWithTitle(firstValue, secondValue);
  }
}
