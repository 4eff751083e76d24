package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

/**
 * Runnable that passes the captured ServerSessionExpiredEvent to
 * HashUsersListActivity_.superOnEvent for the captured activity.
 */
final class HashUsersSessionExpiredTask implements Runnable {
  private final HashUsersListActivity_ activity;

  private final ServerSessionExpiredEvent event;

  HashUsersSessionExpiredTask(HashUsersListActivity_ activity,
      ServerSessionExpiredEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run() {
    activity.superOnEvent(event);
  }
}
