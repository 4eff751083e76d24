/*
 * Runnable that calls the activity's superHideLoading when run, so hiding can be deferred.
 */
package com.valtatec.android.ui;

final class ChangeAddressRefreshTask implements Runnable {

  final ChangeAddressActivity_ activity;

  ChangeAddressRefreshTask(final ChangeAddressActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.superHideLoading();
  }
}
