/*
 * Captures an activity and two ints, and when run passes the ints to
 * AddTrackerActivity_.superShowLoading in the same order. Because the fields are final, each
 * instance replays one fixed call.
 */
package com.valtatec.android.ui;

final class AddTrackerAccessRunnable5100
  implements Runnable
{
  final AddTrackerActivity_ activity;
  final int merchantBalance;
  final int processVariations;

  AddTrackerAccessRunnable5100(AddTrackerActivity_ activity, int merchantBalance, int processVariations)
  {
    this.activity = activity;
    this.merchantBalance = merchantBalance;
    this.processVariations = processVariations;
  }

  @Override
  public final void run()
  {
    this.activity.superShowLoading(this.merchantBalance, this.processVariations);
  }
}
