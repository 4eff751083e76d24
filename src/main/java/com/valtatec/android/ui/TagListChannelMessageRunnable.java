/*
 * Holds a TagListActivity_ and a ChannelMessageEvent and, when run, passes both, activity first,
 * to the static TagListActivity_.access$5200.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

final class TagListChannelMessageRunnable
  implements Runnable
{
  final ChannelMessageEvent event;
  final TagListActivity_ activity;

  TagListChannelMessageRunnable(TagListActivity_ activity, ChannelMessageEvent event)
  {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run()
  {
    TagListActivity_.access$5200(this.activity, this.event);
  }
}
