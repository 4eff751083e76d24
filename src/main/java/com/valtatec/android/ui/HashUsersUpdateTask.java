package com.valtatec.android.ui;

/**
 * Runnable that calls HashUsersListActivity_.superShowWaitMessage on the captured activity when run.
 */
final class HashUsersUpdateTask implements Runnable {
  private final HashUsersListActivity_ activity;

  HashUsersUpdateTask(HashUsersListActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.superShowWaitMessage();
  }
}
