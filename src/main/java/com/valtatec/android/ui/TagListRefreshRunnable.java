/*
 * Runnable whose run passes its stored activity to the static TagListActivity_.access$6300.
 */
package com.valtatec.android.ui;

final class TagListRefreshRunnable
  implements Runnable
{
  final TagListActivity_ activity;

  TagListRefreshRunnable(TagListActivity_ paramTagListActivity_)
  {
    this.activity = paramTagListActivity_;
  }

  @Override
  public final void run()
  {
    TagListActivity_.access$6300(this.activity);
  }
}
