package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

/**
 * Runnable that passes the captured ChannelMessageEvent to
 * HashUsersListActivity_.superOnEvent for the captured activity.
 */
final class HashUsersChannelMessageTask implements Runnable {
  private final HashUsersListActivity_ activity;

  private final ChannelMessageEvent event;

  HashUsersChannelMessageTask(HashUsersListActivity_ activity, ChannelMessageEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run() {
    activity.superOnEvent(event);
  }
}
