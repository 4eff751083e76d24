package com.valtatec.android.ui;

/**
 * Runnable that calls HashUsersListActivity_.superHideLoading on the captured activity when run.
 */
final class HashUsersSyncTask implements Runnable {
  private final HashUsersListActivity_ activity;

  HashUsersSyncTask(HashUsersListActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.superHideLoading();
  }
}
