/*
 * Carries a PermissionsNotGranted event from StatusUpdateFragment2.onEvent to the main thread,
 * where run passes it to superOnEvent and so to the base handler.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class PermissionsNotGrantedRunnable6
  implements Runnable
{
  final Event.PermissionsNotGranted event;
  final StatusUpdateFragment2 fragment;

  PermissionsNotGrantedRunnable6(StatusUpdateFragment2 statusUpdateFragment, Event.PermissionsNotGranted event)
  {
    this.fragment = statusUpdateFragment;
    this.event = event;
  }

  @Override
  public final void run()
  {
    this.fragment.superOnEvent(this.event);
  }
}
