/*
 * Holds a TagListActivity_ and a ServerSideErrorEvent; run hands both, activity first, to the
 * static TagListActivity_.access$5800.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

final class TagListServerSideErrorRunnable
  implements Runnable
{
  final ServerSideErrorEvent event;
  final TagListActivity_ activity;

  TagListServerSideErrorRunnable(TagListActivity_ tagListActivity, ServerSideErrorEvent errorEvent)
  {
    this.activity = tagListActivity;
    this.event = errorEvent;
  }

  @Override
  public final void run()
  {
    TagListActivity_.access$5800(this.activity, this.event);
  }
}
