/*
 * Carries a FireUpdateVehicleEvent to the main thread and hands it through the static bridge to
 * the base fragment's handler, which selects or unselects the vehicle at the event's position.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event.FireUpdateVehicleEvent;

final class FireUpdateVehicleRunnable
  implements Runnable {
  final VehicleSelectFragmentImpl owner;
  final FireUpdateVehicleEvent event;

  FireUpdateVehicleRunnable(VehicleSelectFragmentImpl vehicleSelectFragment, FireUpdateVehicleEvent event) {
      this.owner = vehicleSelectFragment;
      this.event = event;
  }

  public final void run() {
      com.valtatec.android.ui.VehicleSelectFragmentImpl.invokeSuperOnEvent(this.owner, this.event);
  }
}
