package com.valtatec.android.ui;

/**
 * Passes both stored ints, in order, to TrackeeListActivity_ through access$6700 when run.
 */
final class TrackeeListIntPairRunnable
  implements Runnable
{
  final TrackeeListActivity_ activity;
  final int firstValue;
  final int secondValue;
  
  TrackeeListIntPairRunnable(TrackeeListActivity_ paramTrackeeListActivity_, int paramInt1, int paramInt2)
  {
    activity = paramTrackeeListActivity_;
    firstValue = paramInt1;
    secondValue = paramInt2;
  }
  
  @Override
  public final void run()
  {
    activity.showErrorDialog(firstValue, secondValue);
  }
}
