package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

/**
 * Runnable that passes the captured ServerTimeOutEvent to HashUsersListActivity_.superOnEvent for
 * the captured activity.
 */
final class HashUsersTimeOutTask implements Runnable {
  private final HashUsersListActivity_ activity;

  private final ServerTimeOutEvent event;

  HashUsersTimeOutTask(HashUsersListActivity_ activity, ServerTimeOutEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run() {
    activity.superOnEvent(event);
  }
}
