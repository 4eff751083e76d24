package com.valtatec.android.ui;

/**
 * Runnable that calls HashUsersListActivity_.updateList on the captured activity when run.
 */
final class HashUsersUpdateTask implements Runnable {
  private final HashUsersListActivity_ activity;

  HashUsersUpdateTask(HashUsersListActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    HashUsersListActivity_.updateList(activity);
  }
}
