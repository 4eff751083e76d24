package com.valtatec.android.ui;

/**
 * Runnable that passes the captured text to HashUsersListActivity_.superShowErrorMessage when run.
 */
final class HashUsersStringTask implements Runnable {
  private final HashUsersListActivity_ activity;

  private final String text;

  HashUsersStringTask(HashUsersListActivity_ activity, String text) {
    this.activity = activity;
    this.text = text;
  }

  @Override
  public final void run() {
    activity.superShowErrorMessage(text);
  }
}
