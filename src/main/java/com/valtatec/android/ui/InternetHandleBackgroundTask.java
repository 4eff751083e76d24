/*
 * Background-executor task that runs EventHelper's connection handling through
 * superHandleInternetConnection, so the override that posts this task is not entered again.
 */
package com.valtatec.android.ui;

import android.app.Activity;

import com.valtatec.android.event.InternetConnectionEvent;

import org.androidannotations.api.BackgroundExecutor.Task;

final class InternetHandleBackgroundTask extends Task {
  private final EventHelperBean helper;

  private final InternetConnectionEvent event;

  private final Activity activity;

  InternetHandleBackgroundTask(EventHelperBean helper, String id, long delay, String tag,
      InternetConnectionEvent event, Activity activity) {
    // The delay argument is not used; zero is passed to the Task.
    super(id, 0, tag);
    this.helper = helper;
    this.event = event;
    this.activity = activity;
  }

  @Override
  public void execute() {
    try {
      helper.superHandleInternetConnection(event, activity);
    } catch (Throwable e) {
      // Failures go to the default uncaught exception handler instead of staying inside the
      // executor.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),e);
    }
  }
}
