package com.valtatec.android.ui;

/**
 * Runnable that passes both ints, in constructor order, to
 * HashUsersListActivity_.superShowLoading when run.
 */
final class HashUsersLocationTask implements Runnable {
  private final HashUsersListActivity_ activity;

  private final int first;

  private final int second;

  HashUsersLocationTask(HashUsersListActivity_ activity, int first, int second) {
    this.activity = activity;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    activity.superShowLoading(first, second);
  }
}
