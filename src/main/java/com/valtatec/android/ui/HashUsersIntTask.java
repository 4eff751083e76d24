package com.valtatec.android.ui;

/**
 * Runnable that passes the captured int to HashUsersListActivity_.superShowError when run.
 */
final class HashUsersIntTask implements Runnable {
  private final HashUsersListActivity_ activity;

  private final int value;

  HashUsersIntTask(HashUsersListActivity_ activity, int value) {
    this.activity = activity;
    this.value = value;
  }

  @Override
  public final void run() {
    activity.superShowError(value);
  }
}
