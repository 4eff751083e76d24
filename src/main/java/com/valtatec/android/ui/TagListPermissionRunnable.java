/*
 * Keeps an activity and a PermissionsNotGranted event and hands both to
 * TagListActivity_.access$5300 when run, so the event can be handled later.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class TagListPermissionRunnable
  implements Runnable
{
  final TagListActivity_ activity;
  final Event.PermissionsNotGranted event;
  
  TagListPermissionRunnable(TagListActivity_ activity, Event.PermissionsNotGranted event)
  {
    this.activity = activity;
    this.event = event;
  }
  
  @Override
  public final void run()
  {
    TagListActivity_.access$5300(this.activity, this.event);
  }
}
