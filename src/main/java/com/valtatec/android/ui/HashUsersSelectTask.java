package com.valtatec.android.ui;

/**
 * Runnable that passes the captured int to HashUsersListActivity_.superShowLoadingMessage when run.
 */
final class HashUsersSelectTask implements Runnable {
  private final HashUsersListActivity_ activity;

  private final int value;

  HashUsersSelectTask(HashUsersListActivity_ activity, int value) {
    this.activity = activity;
    this.value = value;
  }

  @Override
  public final void run() {
    activity.superShowLoadingMessage(value);
  }
}
