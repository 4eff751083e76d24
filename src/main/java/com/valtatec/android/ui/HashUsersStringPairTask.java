package com.valtatec.android.ui;

/**
 * Runnable that passes both strings, in constructor order, to
 * HashUsersListActivity_.superShowMessageDialog when run.
 */
final class HashUsersStringPairTask implements Runnable {
  private final HashUsersListActivity_ activity;

  private final String first;

  private final String second;

  HashUsersStringPairTask(HashUsersListActivity_ activity, String first, String second) {
    this.activity = activity;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    activity.superShowMessageDialog(first, second);
  }
}
