package com.valtatec.android.ui;

/**
 * Passes current and message to superShowLoadingWithTitle, in that order, when run.
 */
final class AddTrackerPairTask
  implements Runnable
{
  final AddTrackerActivity_ activity;
  final int current;
  final int message;
  
  AddTrackerPairTask(AddTrackerActivity_ activity, int current, int message)
  {
    this.activity = activity;
    this.current = current;
    this.message = message;
  }
  
  public void run()
  {
    this.activity.superShowLoadingWithTitle(this.current, this.message);
  }
}
