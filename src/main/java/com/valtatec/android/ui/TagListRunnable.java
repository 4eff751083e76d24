/*
 * Runnable whose run passes its stored activity to the static TagListActivity_.access$6800.
 */
package com.valtatec.android.ui;

final class TagListRunnable
  implements Runnable
{
  final TagListActivity_ activity;

  TagListRunnable(TagListActivity_ paramTagListActivity_)
  {
    this.activity = paramTagListActivity_;
  }

  @Override
  public final void run()
  {
    TagListActivity_.access$6800(this.activity);
  }
}
