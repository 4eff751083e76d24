package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that passes a boxed tag id, possibly null, to TagListActivity_.access$6000.
 */
final class TagListIdTask extends BackgroundExecutor.Task
{
  final Long tagId;
  final TagListActivity_ activity;

  TagListIdTask(TagListActivity_ paramTagListActivity_, String paramString1, long paramLong, String paramString2, Long paramLong1)
  {
    // The delay argument is ignored, so this task is always built with zero delay.
    super(paramString1, 0L, paramString2);
    this.activity = paramTagListActivity_;
    this.tagId = paramLong1;
  }

  @Override
  public final void execute()
  {
    try
    {
      TagListActivity_.access$6000(this.activity, this.tagId);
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
