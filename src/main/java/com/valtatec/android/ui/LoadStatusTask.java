package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that runs the fragment's base registerListeners.
 */
final class LoadStatusTask extends BackgroundExecutor.Task
{
  final StatusUpdateFragment2 fragment;

  LoadStatusTask(StatusUpdateFragment2 paramStatusUpdateFragment2, String paramString1, long paramLong, String paramString2)
  {
    // The delay argument is ignored, so this task is always built with zero delay.
    super(paramString1, 0L, paramString2);
    this.fragment = paramStatusUpdateFragment2;
  }

  @Override
  public final void execute()
  {
    try
    {
      this.fragment.superRegisterListeners();
      return;
    }
    catch (Throwable localThrowable)
    {
      // A failure goes to the default uncaught exception handler instead of propagating out of the
      // task.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
