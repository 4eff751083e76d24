/*
 * Holds a TagListActivity_ and an UnknownHostErrorEvent; run passes both, activity first, to the
 * static TagListActivity_.access$5400.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class TagListUnknownHostErrorRunnable
  implements Runnable
{
  final Event.UnknownHostErrorEvent event;
  final TagListActivity_ activity;

  TagListUnknownHostErrorRunnable(TagListActivity_ hostActivity, Event.UnknownHostErrorEvent event)
  {
    this.activity = hostActivity;
    this.event = event;
  }

  @Override
  public final void run()
  {
    TagListActivity_.access$5400(this.activity, this.event);
  }
}
