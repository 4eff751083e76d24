package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

/**
 * Holds an activity and a server timeout event for a deferred call to superOnEvent.
 */
final class ChangeAddressTimeOutTask implements Runnable {

  final ChangeAddressActivity_ activity;
  final ServerTimeOutEvent event;

  ChangeAddressTimeOutTask(final ChangeAddressActivity_ activity, final ServerTimeOutEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run() {
    activity.superOnEvent(event);
  }
}
