/*
 * Holds one message id until run(), which passes it to the activity's showError method.
 */
package com.valtatec.android.ui;

final class TrackeeListIntRunnable
  implements Runnable
{
  final TrackeeListActivity_ activity;
  final int code;
  
  TrackeeListIntRunnable(TrackeeListActivity_ trackeeListActivity, int messageId)
  {
    activity = trackeeListActivity;
    code = messageId;
  }
  
  @Override
  public final void run()
  {
    activity.showError(code);
  }
}
