package com.valtatec.android.ui;

/**
 * Runnable that calls HashUsersListActivity_.superDismissMessageDialog on the captured activity when run.
 */
final class HashUsersReloadTask implements Runnable {
  private final HashUsersListActivity_ activity;

  HashUsersReloadTask(HashUsersListActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.superDismissMessageDialog();
  }
}
