package com.valtatec.android.ui;

/**
 * Runnable that passes both ints, in constructor order, to HashUsersListActivity_.superShowErrorDialog when
 * run.
 */
final class HashUsersIntPairTask implements Runnable {
  private final HashUsersListActivity_ activity;

  private final int first;

  private final int second;

  HashUsersIntPairTask(HashUsersListActivity_ activity, int first, int second) {
    this.activity = activity;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    activity.superShowErrorDialog(first, second);
  }
}
