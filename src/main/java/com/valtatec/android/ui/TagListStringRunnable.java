/*
 * Stores one message string and, when run, passes it with the activity to the static
 * TagListActivity_.access$6100.
 */
package com.valtatec.android.ui;

final class TagListStringRunnable
  implements Runnable
{
  final String text;
  final TagListActivity_ activity;

  TagListStringRunnable(TagListActivity_ activity, String message)
  {
    this.activity = activity;
    this.text = message;
  }

  @Override
  public final void run()
  {
    TagListActivity_.access$6100(this.activity, this.text);
  }
}
