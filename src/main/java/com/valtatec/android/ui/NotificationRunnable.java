/*
 * Holds a Notification event and passes it to MainActivity_.onEvent when run, so delivery can be
 * posted to a chosen thread.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class NotificationRunnable implements Runnable {
  final MainActivity_ activity;

  final Event.Notification notification;

  NotificationRunnable(MainActivity_ activity,
      Event.Notification notification) {
    this.activity = activity;
    this.notification = notification;
  }

  @Override
  public final void run() {
    activity.onEvent(notification);
  }
}
