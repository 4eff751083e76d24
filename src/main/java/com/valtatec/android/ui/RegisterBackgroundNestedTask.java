/*
 * Background task that calls RegisterActivity_.access$6900 on the activity held by its parent
 * RegisterBackgroundTask. Any Throwable is sent to the default uncaught exception handler.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class RegisterBackgroundNestedTask extends BackgroundExecutor.Task
{
  final RegisterBackgroundTask parent;

  RegisterBackgroundNestedTask(RegisterBackgroundTask parent, String id, long delay, String serial)
  {
    // super always gets 0L as the delay, whatever delay the caller passes. id and serial are
    // passed through.
    super(id, 0L, serial);
    this.parent = parent;
  }

  @Override
  public final void execute()
  {
    try
    {
      RegisterActivity_.access$6900(this.parent.activity);
      return;
    }
    catch (Throwable e)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
