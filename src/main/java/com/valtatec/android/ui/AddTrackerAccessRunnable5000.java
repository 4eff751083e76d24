/*
 * Packages a call to AddTrackerActivity_.superShowLoadingMessage with one int fixed at
 * construction, so the call can be posted and run later as a Runnable.
 */
package com.valtatec.android.ui;

final class AddTrackerAccessRunnable5000
  implements Runnable
{
  final AddTrackerActivity_ activity;
  final int processVariations;

  AddTrackerAccessRunnable5000(AddTrackerActivity_ activity, int processVariations)
  {
    this.activity = activity;
    this.processVariations = processVariations;
  }

  @Override
  public final void run()
  {
    this.activity.superShowLoadingMessage(this.processVariations);
  }
}
