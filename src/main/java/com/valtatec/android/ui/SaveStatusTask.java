/*
 * Background task submitted by StatusUpdateFragment2.unregisterListeners; it runs the base
 * unregisterListeners off the main thread through superUnregisterListeners.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class SaveStatusTask extends BackgroundExecutor.Task
{
  final StatusUpdateFragment2 fragment;

  SaveStatusTask(StatusUpdateFragment2 statusUpdateFragment, String id, long delay, String serial)
  {
    super(id, 0L, serial);
    this.fragment = statusUpdateFragment;
  }

  @Override
  public final void execute()
  {
    try
    {
      this.fragment.superUnregisterListeners();
      return;
    }
    catch (Throwable e)
    {
      // A Throwable from that call is passed to the default uncaught-exception handler instead of
      // leaving execute.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
