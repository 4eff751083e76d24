/*
 * Holds two resource ids, captured as titleId and messageId, until run(), which passes them in
 * that order to the activity's two-argument showErrorDialog.
 */
package com.valtatec.android.ui;

final class TrackeeListIntPairRunnable
  implements Runnable
{
  final TrackeeListActivity_ activity;
  final int firstValue;
  final int secondValue;
  
  TrackeeListIntPairRunnable(TrackeeListActivity_ trackeeListActivity, int titleId, int messageId)
  {
    activity = trackeeListActivity;
    firstValue = titleId;
    secondValue = messageId;
  }
  
  @Override
  public final void run()
  {
    activity.showErrorDialog(firstValue, secondValue);
  }
}
