/*
 * Runnable that calls the activity's superDismissMessageDialog when run, so the dismissal can be
 * posted.
 */
package com.valtatec.android.ui;

final class ChangeAddressClearTask implements Runnable {

  final ChangeAddressActivity_ activity;

  ChangeAddressClearTask(final ChangeAddressActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.superDismissMessageDialog();
  }
}
