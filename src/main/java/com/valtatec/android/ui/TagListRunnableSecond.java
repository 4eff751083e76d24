/*
 * Runnable whose run hands its stored activity to the static TagListActivity_.access$6900.
 */
package com.valtatec.android.ui;

final class TagListRunnableSecond
  implements Runnable
{
  final TagListActivity_ activity;

  TagListRunnableSecond(TagListActivity_ paramTagListActivity_)
  {
    this.activity = paramTagListActivity_;
  }

  @Override
  public final void run()
  {
    TagListActivity_.access$6900(this.activity);
  }
}
