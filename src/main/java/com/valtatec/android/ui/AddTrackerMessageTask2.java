package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

/**
 * Runnable that passes the captured MessageEvent to HashUsersListActivity_.superOnEvent for the
 * captured activity.
 */
final class AddTrackerMessageTask2 implements Runnable {
  private final HashUsersListActivity_ activity;

  private final MessageEvent event;

  AddTrackerMessageTask2(HashUsersListActivity_ activity, MessageEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run() {
    activity.superOnEvent(event);
  }
}
