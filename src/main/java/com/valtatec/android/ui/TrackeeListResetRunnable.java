/*
 * Deferred task whose run() only calls the activity's dismissMessageDialog.
 */
package com.valtatec.android.ui;

final class TrackeeListResetRunnable
  implements Runnable
{
  final TrackeeListActivity_ activity;
  
  TrackeeListResetRunnable(TrackeeListActivity_ paramTrackeeListActivity_)
  {
    activity = paramTrackeeListActivity_;
  }
  
  @Override
  public final void run()
  {
    activity.dismissMessageDialog();
  }
}
