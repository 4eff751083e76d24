package com.valtatec.android.ui;

/**
 * Holds an activity and two strings, in order, for a deferred call to superShowMessageDialog.
 */
final class ChangeAddressStringPairTask implements Runnable {

  final ChangeAddressActivity_ activity;
  final String first;
  final String second;

  ChangeAddressStringPairTask(final ChangeAddressActivity_ activity, final String first, final String second) {
    this.activity = activity;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    activity.superShowMessageDialog(first, second);
  }
}
