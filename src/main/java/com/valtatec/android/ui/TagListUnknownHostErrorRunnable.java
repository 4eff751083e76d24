package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

/**
 * Carries one UnknownHostErrorEvent to TagListActivity_.access$5400 when run.
 */
final class TagListUnknownHostErrorRunnable
  implements Runnable
{
  final Event.UnknownHostErrorEvent event;
  final TagListActivity_ activity;

  TagListUnknownHostErrorRunnable(TagListActivity_ paramTagListActivity_, Event.UnknownHostErrorEvent paramUnknownHostErrorEvent)
  {
    this.activity = paramTagListActivity_;
    this.event = paramUnknownHostErrorEvent;
  }

  @Override
  public final void run()
  {
    TagListActivity_.access$5400(this.activity, this.event);
  }
}
