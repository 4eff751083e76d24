/*
 * Holds a HideAd event and hands it to MainActivity_.onEvent when run, so delivery can be posted
 * to a chosen thread.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class HideAdRunnable implements Runnable {
  final MainActivity_ activity;

  final Event.HideAd ad;

  HideAdRunnable(MainActivity_ activity, Event.HideAd ad) {
    this.activity = activity;
    this.ad = ad;
  }

  @Override
  public final void run() {
    activity.onEvent(ad);
  }
}
