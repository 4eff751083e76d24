/*
 * Packages a call to superGoBack on the held activity as a Runnable, so the back step can be
 * queued and run later.
 */
package com.valtatec.android.ui;

final class AdvancedOptionsRefreshRunnable
  implements Runnable
{
  final AdvancedOptionsActivity_ activity;
  
  AdvancedOptionsRefreshRunnable(AdvancedOptionsActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void run()
  {
    this.activity.superGoBack();
  }
}
