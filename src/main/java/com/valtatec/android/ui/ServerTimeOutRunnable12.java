/*
 * Main-thread runnable for a ServerTimeOutEvent: it stores the event and, when run, passes it
 * through the static bridge to the superclass's handler for that type.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

final class ServerTimeOutRunnable12
  implements Runnable {
  final VehicleSelectFragmentImpl owner;
  final ServerTimeOutEvent event;

  ServerTimeOutRunnable12(VehicleSelectFragmentImpl hostFragment, ServerTimeOutEvent event) {
      this.owner = hostFragment;
      this.event = event;
  }

  public final void run() {
      com.valtatec.android.ui.VehicleSelectFragmentImpl.invokeSuperOnEvent(this.owner, this.event);
  }
}
