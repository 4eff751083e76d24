/*
 * Captures an activity and one ChannelMessageEvent and, when run, passes both to
 * PoiViewActivity_.access$5200, on whichever thread runs this Runnable.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

final class PoiChannelMessageRunnable implements Runnable {
  private final PoiViewActivity_ activity;

  private final ChannelMessageEvent event;

  PoiChannelMessageRunnable(PoiViewActivity_ activity, ChannelMessageEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public void run() {
    PoiViewActivity_.access$5200(activity, event);
  }
}
