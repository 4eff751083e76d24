package com.valtatec.android.ui;

/**
 * Passes the stored int to TrackeeListActivity_ through access$6300 when run.
 */
final class TrackeeListIntRunnable
  implements Runnable
{
  final TrackeeListActivity_ activity;
  final int code;
  
  TrackeeListIntRunnable(TrackeeListActivity_ paramTrackeeListActivity_, int paramInt)
  {
    activity = paramTrackeeListActivity_;
    code = paramInt;
  }
  
  @Override
  public final void run()
  {
    activity.showError(code);
  }
}
