package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

/**
 * Holds an activity and a message event for a deferred call to superOnEvent.
 */
final class ChangeAddressMessageTask implements Runnable {

  final ChangeAddressActivity_ activity;
  final MessageEvent event;

  ChangeAddressMessageTask(final ChangeAddressActivity_ activity, final MessageEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run() {
    activity.superOnEvent(event);
  }
}
