/*
 * Passes the stored string to MainActivity_.setStatus when run, so the status change can be posted
 * to another thread.
 */
package com.valtatec.android.ui;

final class MainStringRunnable implements Runnable {
  final MainActivity_ activity;

  final String pfMarkerUrl;

  MainStringRunnable(MainActivity_ activity, String pfMarkerUrl) {
    this.activity = activity;
    this.pfMarkerUrl = pfMarkerUrl;
  }

  @Override
  public final void run() {
    activity.setStatus(pfMarkerUrl);
  }
}
