package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

/**
 * Runnable that passes the captured UnknownHostErrorEvent to
 * HashUsersListActivity_.superOnEvent for the captured activity.
 */
final class HashUsersUnknownHostTask implements Runnable {
  private final HashUsersListActivity_ activity;

  private final Event.UnknownHostErrorEvent event;

  HashUsersUnknownHostTask(HashUsersListActivity_ activity,
      Event.UnknownHostErrorEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run() {
    activity.superOnEvent(event);
  }
}
