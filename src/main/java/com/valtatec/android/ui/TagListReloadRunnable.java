/*
 * Runnable whose run hands its stored activity to the static TagListActivity_.access$4900.
 */
package com.valtatec.android.ui;

final class TagListReloadRunnable
  implements Runnable
{
  final TagListActivity_ activity;

  TagListReloadRunnable(TagListActivity_ paramTagListActivity_)
  {
    this.activity = paramTagListActivity_;
  }

  @Override
  public final void run()
  {
    TagListActivity_.access$4900(this.activity);
  }
}
