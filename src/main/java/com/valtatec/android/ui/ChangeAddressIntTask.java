/*
 * Holds an activity and one int, and passes that int to superShowError when this Runnable is run.
 */
package com.valtatec.android.ui;

final class ChangeAddressIntTask implements Runnable {

  final ChangeAddressActivity_ activity;
  final int index;

  ChangeAddressIntTask(final ChangeAddressActivity_ activity, final int index) {
    this.activity = activity;
    this.index = index;
  }

  @Override
  public final void run() {
    activity.superShowError(index);
  }
}
