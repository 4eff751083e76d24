/*
 * Holds a TagListActivity_ and a GcmEvent; run passes both, activity first, to the static
 * TagListActivity_.access$5500.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

final class TagListGcmEventRunnable
  implements Runnable
{
  final GcmEvent event;
  final TagListActivity_ activity;

  TagListGcmEventRunnable(TagListActivity_ activity, GcmEvent event)
  {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run()
  {
    TagListActivity_.access$5500(this.activity, this.event);
  }
}
