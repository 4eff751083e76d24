/*
 * Calls TagListActivity_.access$6600 on the held activity when run, so that step can be queued as
 * a Runnable.
 */
package com.valtatec.android.ui;

final class TagListFinishRunnable
  implements Runnable
{
  final TagListActivity_ activity;
  
  TagListFinishRunnable(TagListActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void run()
  {
    TagListActivity_.access$6600(this.activity);
  }
}
