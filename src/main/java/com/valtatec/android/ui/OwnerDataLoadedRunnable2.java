/*
 * Posted when an OwnerDataLoadedEvent arrives; on the main thread it forwards the event through
 * the static bridge to the base fragment, whose handler calls updateSelection to recheck the
 * selected vehicle row.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event.OwnerDataLoadedEvent;

final class OwnerDataLoadedRunnable2
  implements Runnable {
  final VehicleSelectFragmentImpl owner;
  final OwnerDataLoadedEvent event;

  OwnerDataLoadedRunnable2(VehicleSelectFragmentImpl vehicleSelectFragment, OwnerDataLoadedEvent loadedEvent) {
      this.owner = vehicleSelectFragment;
      this.event = loadedEvent;
  }

  public final void run() {
      com.valtatec.android.ui.VehicleSelectFragmentImpl.invokeSuperOnEvent(this.owner, this.event);
  }
}
