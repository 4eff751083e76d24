/*
 * Background task that runs the fragment's superclass listener registration off the UI thread.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class TrackMeRegisterListenersTask
  extends BackgroundExecutor.Task
{
  final TrackMeFragmentWithViews fragment;
  
  TrackMeRegisterListenersTask(TrackMeFragmentWithViews trackMeFragment, String id, long delay, String serial)
  {
    super(id, 0L, serial);
    fragment = trackMeFragment;
  }
  
  @Override
  public final void execute()
  {
    try
    {
      TrackMeFragmentWithViews.access$6000(fragment);
    }
    catch (Throwable e)
    {
      // Any failure is handed to the default uncaught-exception handler, so it is reported as a
      // crash rather than lost on the executor thread.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
