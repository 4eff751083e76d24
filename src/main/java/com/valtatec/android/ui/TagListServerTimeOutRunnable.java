/*
 * Holds a TagListActivity_ and a ServerTimeOutEvent; run passes both, activity first, to the
 * static TagListActivity_.access$5900.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

final class TagListServerTimeOutRunnable
  implements Runnable
{
  final ServerTimeOutEvent event;
  final TagListActivity_ activity;

  TagListServerTimeOutRunnable(TagListActivity_ tagListActivity, ServerTimeOutEvent event)
  {
    this.activity = tagListActivity;
    this.event = event;
  }

  @Override
  public final void run()
  {
    TagListActivity_.access$5900(this.activity, this.event);
  }
}
