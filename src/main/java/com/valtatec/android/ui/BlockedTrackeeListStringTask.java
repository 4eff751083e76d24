/*
 * Holds an activity and one string, and passes the string to superShowErrorMessage when this
 * Runnable is run.
 */
package com.valtatec.android.ui;

final class BlockedTrackeeListStringTask implements Runnable {

  final BlockedTrackeeListActivity_ activity;
  final String text;

  BlockedTrackeeListStringTask(final BlockedTrackeeListActivity_ activity, final String text) {
    this.activity = activity;
    this.text = text;
  }

  @Override
  public final void run() {
    activity.superShowErrorMessage(text);
  }
}
