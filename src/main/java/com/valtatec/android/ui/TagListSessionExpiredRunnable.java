/*
 * Holds a TagListActivity_ and a ServerSessionExpiredEvent; run hands both, activity first, to the
 * static TagListActivity_.access$5700.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

final class TagListSessionExpiredRunnable
  implements Runnable
{
  final ServerSessionExpiredEvent event;
  final TagListActivity_ activity;

  TagListSessionExpiredRunnable(TagListActivity_ activity, ServerSessionExpiredEvent event)
  {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run()
  {
    TagListActivity_.access$5700(this.activity, this.event);
  }
}
