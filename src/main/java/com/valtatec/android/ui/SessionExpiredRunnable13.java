/*
 * Holds a ServerSessionExpiredEvent that VehicleSelectFragmentImpl posts to the main thread; when
 * run, the event goes through the static bridge to the superclass handler.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

final class SessionExpiredRunnable13
  implements Runnable {
  final VehicleSelectFragmentImpl owner;
  final ServerSessionExpiredEvent event;

  SessionExpiredRunnable13(VehicleSelectFragmentImpl fragment, ServerSessionExpiredEvent event) {
      this.owner = fragment;
      this.event = event;
  }

  public final void run() {
      com.valtatec.android.ui.VehicleSelectFragmentImpl.invokeSuperOnEvent(this.owner, this.event);
  }
}
