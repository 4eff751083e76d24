/*
 * Background task that calls RegisterActivity_.access$7000 on its activity. Any Throwable is
 * reported to the default uncaught exception handler.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class RegisterBackgroundTask2 extends BackgroundExecutor.Task
{
  final RegisterActivity_ activity;

  RegisterBackgroundTask2(RegisterActivity_ activity, String id, long delay, String serial)
  {
    // super always gets 0L as the delay, whatever delay is passed in.
    super(id, 0L, serial);
    this.activity = activity;
  }

  @Override
  public final void execute()
  {
    try
    {
      RegisterActivity_.access$7000(this.activity);
      return;
    }
    catch (Throwable e)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
