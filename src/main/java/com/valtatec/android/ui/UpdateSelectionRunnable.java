/*
 * Main-thread runnable posted by the fragment's updateSelection; it calls the bridge that runs the
 * base class's selection refresh.
 */
package com.valtatec.android.ui;

final class UpdateSelectionRunnable
  implements Runnable {
  final VehicleSelectFragmentImpl owner;

  UpdateSelectionRunnable(VehicleSelectFragmentImpl vehicleSelectFragment) {
      this.owner = vehicleSelectFragment;
  }

  public final void run() {
      com.valtatec.android.ui.VehicleSelectFragmentImpl.invokeSuperUpdateSelection(this.owner);
  }
}
