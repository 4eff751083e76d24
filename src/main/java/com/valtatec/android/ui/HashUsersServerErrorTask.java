package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

/**
 * Runnable that passes the captured ServerSideErrorEvent to HashUsersListActivity_.superOnEvent
 * for the captured activity.
 */
final class HashUsersServerErrorTask implements Runnable {
  private final HashUsersListActivity_ activity;

  private final ServerSideErrorEvent event;

  HashUsersServerErrorTask(HashUsersListActivity_ activity, ServerSideErrorEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run() {
    activity.superOnEvent(event);
  }
}
