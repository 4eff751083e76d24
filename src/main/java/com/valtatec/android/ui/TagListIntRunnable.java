/*
 * Stores one message id and, when run, passes it with the activity to the static
 * TagListActivity_.access$6400.
 */
package com.valtatec.android.ui;

final class TagListIntRunnable
  implements Runnable
{
  final int index;
  final TagListActivity_ activity;

  TagListIntRunnable(TagListActivity_ hostActivity, int messageId)
  {
    this.activity = hostActivity;
    this.index = messageId;
  }

  @Override
  public final void run()
  {
    TagListActivity_.access$6400(this.activity, this.index);
  }
}
