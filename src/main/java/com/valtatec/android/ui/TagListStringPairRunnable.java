/*
 * Stores a title and a message string and, when run, passes them with the activity to
 * TagListActivity_.access$6200 in that order.
 */
package com.valtatec.android.ui;

final class TagListStringPairRunnable
  implements Runnable
{
  final String firstText;
  final TagListActivity_ activity;
  final String secondText;

  TagListStringPairRunnable(TagListActivity_ activity, String title, String message)
  {
    this.activity = activity;
    this.firstText = title;
    this.secondText = message;
  }

  @Override
  public final void run()
  {
    TagListActivity_.access$6200(this.activity, this.firstText, this.secondText);
  }
}
