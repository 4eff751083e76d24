/*
 * Holds one Event.VehicleUpdated fixed at construction. When run, it passes that event to the
 * owning SeatCountFragmentGenerated's onEvent overload for that type.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class VehicleUpdateRunnable implements Runnable {
  final SeatCountFragmentGenerated owner;
  final Event.VehicleUpdated event;

  VehicleUpdateRunnable(SeatCountFragmentGenerated owner,
      Event.VehicleUpdated event) {
    this.owner = owner;
    this.event = event;
  }

  @Override
  public final void run() {
    owner.onEvent(event);
  }
}
