/*
 * Posted by the fragment when a ServerSideErrorEvent arrives; running on the main thread, it hands
 * the event through the static bridge to the superclass handler.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

final class ServerErrorRunnable6
  implements Runnable {
  final VehicleSelectFragmentImpl owner;
  final ServerSideErrorEvent event;

  ServerErrorRunnable6(VehicleSelectFragmentImpl fragment, ServerSideErrorEvent event) {
      this.owner = fragment;
      this.event = event;
  }

  public final void run() {
      com.valtatec.android.ui.VehicleSelectFragmentImpl.invokeSuperOnEvent(this.owner, this.event);
  }
}
