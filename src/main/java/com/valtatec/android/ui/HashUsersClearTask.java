package com.valtatec.android.ui;

/**
 * Runnable that calls HashUsersListActivity_.superRefreshList on the captured activity when run.
 */
final class HashUsersClearTask implements Runnable {
  private final HashUsersListActivity_ activity;

  HashUsersClearTask(HashUsersListActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.superRefreshList();
  }
}
