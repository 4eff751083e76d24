package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

/**
 * Runnable that passes the captured GcmEvent to HashUsersListActivity_.superOnEvent for the activity.
 */
final class HashUsersGcmTask implements Runnable {
  private final HashUsersListActivity_ activity;

  private final GcmEvent event;

  HashUsersGcmTask(HashUsersListActivity_ activity, GcmEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run() {
    activity.superOnEvent(event);
  }
}
