package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

/**
 * Carries one PermissionsNotGranted event to the fragment's base handler on the UI thread.
 */
final class PermissionsNotGrantedRunnable6
  implements Runnable
{
  final Event.PermissionsNotGranted event;
  final StatusUpdateFragment2 fragment;

  PermissionsNotGrantedRunnable6(StatusUpdateFragment2 paramStatusUpdateFragment2, Event.PermissionsNotGranted paramPermissionsNotGranted)
  {
    this.fragment = paramStatusUpdateFragment2;
    this.event = paramPermissionsNotGranted;
  }

  @Override
  public final void run()
  {
    this.fragment.superOnEvent(this.event);
  }
}
