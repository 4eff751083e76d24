/*
 * Holds an UpdateMarkerImage event and passes it to MainActivity_.onEvent when run, so delivery
 * can be posted to a chosen thread.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class UpdateMarkerImageRunnable implements Runnable {
  final MainActivity_ activity;

  final Event.UpdateMarkerImage image;

  UpdateMarkerImageRunnable(MainActivity_ activity,
      Event.UpdateMarkerImage image) {
    this.activity = activity;
    this.image = image;
  }

  @Override
  public final void run() {
    activity.onEvent(image);
  }
}
