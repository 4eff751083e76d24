/*
 * Holds a message string until run(), which shows it through the activity's showErrorMessage
 * method.
 */
package com.valtatec.android.ui;

final class TrackeeListMessageRunnable
  implements Runnable
{
  final TrackeeListActivity_ activity;
  final String message;
  
  TrackeeListMessageRunnable(TrackeeListActivity_ trackeeListActivity, String messageText)
  {
    activity = trackeeListActivity;
    message = messageText;
  }
  
  @Override
  public final void run()
  {
    activity.showErrorMessage(message);
  }
}
