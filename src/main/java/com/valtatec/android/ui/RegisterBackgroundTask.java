/*
 * Background task whose only work is to queue a RegisterBackgroundNestedTask. It passes itself as
 * the parent so the nested task can reach the activity.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class RegisterBackgroundTask extends BackgroundExecutor.Task
{
  final RegisterActivity_ activity;

  RegisterBackgroundTask(RegisterActivity_ activity, String id, long delay, String serial)
  {
    super(id, 0L, serial);
    this.activity = activity;
  }

  @Override
  public final void execute()
  {
    // Hands the work on to a further background task.
    try
    {
      // The nested task gets an empty id and serial and no delay.
      BackgroundExecutor.execute(new RegisterBackgroundNestedTask(this, "", 0L, ""));
      return;
    }
    catch (Throwable e)
    {
      // A Throwable from queuing goes to the default uncaught exception handler instead of leaving
      // execute.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
