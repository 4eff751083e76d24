/*
 * Runnable that EventHelperBean posts to the UI thread; it calls the inherited logging method, so
 * the log runs there without being posted again.
 */
package com.valtatec.android.ui;

import android.app.Activity;

import com.valtatec.android.event.InternetConnectionEvent;

final class InternetLogUiTask implements Runnable {
  private final EventHelperBean helper;

  private final InternetConnectionEvent event;

  private final Activity activity;

  InternetLogUiTask(EventHelperBean helper, InternetConnectionEvent event, Activity activity) {
    this.helper = helper;
    this.event = event;
    this.activity = activity;
  }

  @Override
  public final void run() {
    helper.superLogInternetConnection(event, activity);
  }
}
