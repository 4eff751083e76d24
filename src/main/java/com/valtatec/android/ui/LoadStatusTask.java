/*
 * Background task that StatusUpdateFragment2.registerListeners submits; it runs the base
 * registerListeners off the main thread through superRegisterListeners.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class LoadStatusTask extends BackgroundExecutor.Task
{
  final StatusUpdateFragment2 fragment;

  LoadStatusTask(StatusUpdateFragment2 statusFragment, String id, long delay, String serial)
  {
    super(id, 0L, serial);
    this.fragment = statusFragment;
  }

  @Override
  public final void execute()
  {
    try
    {
      this.fragment.superRegisterListeners();
      return;
    }
    catch (Throwable e)
    {
      // Any Throwable goes to the default uncaught-exception handler rather than escaping execute.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
