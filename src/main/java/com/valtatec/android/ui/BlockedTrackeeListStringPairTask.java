package com.valtatec.android.ui;

/**
 * Holds an activity and two strings, in order, for a deferred call to superShowMessageDialog.
 */
final class BlockedTrackeeListStringPairTask implements Runnable {

  final BlockedTrackeeListActivity_ activity;
  final String firstText;
  final String secondText;

  BlockedTrackeeListStringPairTask(final BlockedTrackeeListActivity_ activity, final String firstText, final String secondText) {
    this.activity = activity;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public final void run() {
    activity.superShowMessageDialog(firstText, secondText);
  }
}
