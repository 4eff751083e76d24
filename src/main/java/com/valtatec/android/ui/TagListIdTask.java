/*
 * Background task that, when executed, passes its activity and its Long tag id, unchanged even if
 * null, to TagListActivity_.access$6000.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class TagListIdTask extends BackgroundExecutor.Task
{
  final Long tagId;
  final TagListActivity_ activity;

  TagListIdTask(TagListActivity_ hostActivity, String id, long delay, String serial, Long tagId)
  {
    super(id, 0L, serial);
    this.activity = hostActivity;
    this.tagId = tagId;
  }

  @Override
  public final void execute()
  {
    try
    {
      TagListActivity_.access$6000(this.activity, this.tagId);
      return;
    }
    catch (Throwable e)
    {
      // A Throwable from that call is routed to the default uncaught-exception handler.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
