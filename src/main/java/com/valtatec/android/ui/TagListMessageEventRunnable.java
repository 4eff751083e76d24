/*
 * Keeps an activity and a MessageEvent and hands both to TagListActivity_.access$5600 when run, so
 * handling the message can be queued for later.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

final class TagListMessageEventRunnable
  implements Runnable
{
  final TagListActivity_ activity;
  final MessageEvent messageEvent;
  
  TagListMessageEventRunnable(TagListActivity_ activity, MessageEvent messageEvent)
  {
    this.activity = activity;
    this.messageEvent = messageEvent;
  }
  
  @Override
  public final void run()
  {
    TagListActivity_.access$5600(this.activity, this.messageEvent);
  }
}
