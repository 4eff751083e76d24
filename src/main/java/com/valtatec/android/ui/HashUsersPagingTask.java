package com.valtatec.android.ui;

/**
 * Runnable that passes both ints, in constructor order, to HashUsersListActivity_.superShowLoadingWithTitle when
 * run.
 */
final class HashUsersPagingTask implements Runnable {
  private final HashUsersListActivity_ activity;

  private final int first;

  private final int second;

  HashUsersPagingTask(HashUsersListActivity_ activity, int first, int second) {
    this.activity = activity;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    activity.superShowLoadingWithTitle(first, second);
  }
}
