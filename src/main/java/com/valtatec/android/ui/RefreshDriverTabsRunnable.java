/*
 * StatusUpdateFragment2.onEvent(RefreshDriverTabs) posts this; run delivers the stored event to
 * the base class handler on the main thread through superOnEvent.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class RefreshDriverTabsRunnable
  implements Runnable
{
  final StatusUpdateFragment2 fragment;
  final Event.RefreshDriverTabs tabs;

  RefreshDriverTabsRunnable(StatusUpdateFragment2 fragment, Event.RefreshDriverTabs event)
  {
    this.fragment = fragment;
    this.tabs = event;
  }

  @Override
  public final void run()
  {
    this.fragment.superOnEvent(this.tabs);
  }
}
