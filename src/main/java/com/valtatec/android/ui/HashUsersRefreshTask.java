package com.valtatec.android.ui;

/**
 * Runnable that calls HashUsersListActivity_.superGoBack on the captured activity when run.
 */
final class HashUsersRefreshTask implements Runnable {
  private final HashUsersListActivity_ activity;

  HashUsersRefreshTask(HashUsersListActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.superGoBack();
  }
}
