/*
 * Stores a title id and a message id and, when run, passes them with the activity to
 * TagListActivity_.access$6700 in that order.
 */
package com.valtatec.android.ui;

final class TagListIntPairRunnable
  implements Runnable
{
  final int firstValue;
  final TagListActivity_ activity;
  final int secondValue;

  TagListIntPairRunnable(TagListActivity_ tagListActivity, int titleId, int messageId)
  {
    this.activity = tagListActivity;
    this.firstValue = titleId;
    this.secondValue = messageId;
  }

  @Override
  public final void run()
  {
    TagListActivity_.access$6700(this.activity, this.firstValue, this.secondValue);
  }
}
