package com.valtatec.android.ui;

/**
 * Wraps activity.superHideLoading() so the call can be posted and run later.
 */
final class AddTrackerNoArgTask
  implements Runnable
{

  final AddTrackerActivity_ activity;

  AddTrackerNoArgTask(AddTrackerActivity_ activity) {
    this.activity = activity;
  }

  public void run() {
    activity.superHideLoading();
  }
}
