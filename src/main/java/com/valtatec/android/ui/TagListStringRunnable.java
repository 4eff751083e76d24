package com.valtatec.android.ui;

/**
 * Passes one string to TagListActivity_.access$6100 when run.
 */
final class TagListStringRunnable
  implements Runnable
{
  final String text;
  final TagListActivity_ activity;

  TagListStringRunnable(TagListActivity_ paramTagListActivity_, String paramString)
  {
    this.activity = paramTagListActivity_;
    this.text = paramString;
  }

  @Override
  public final void run()
  {
    TagListActivity_.access$6100(this.activity, this.text);
  }
}
