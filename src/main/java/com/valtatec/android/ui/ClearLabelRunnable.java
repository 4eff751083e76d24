/*
 * Main-thread runnable that calls the fragment's clearLabel bridge, which ends in the base class
 * emptying the vehicle label.
 */
package com.valtatec.android.ui;

final class ClearLabelRunnable
  implements Runnable {
  final VehicleSelectFragmentImpl owner;

  ClearLabelRunnable(VehicleSelectFragmentImpl vehicleSelectFragment) {
      this.owner = vehicleSelectFragment;
  }

  public final void run() {
      com.valtatec.android.ui.VehicleSelectFragmentImpl.invokeSuperClearLabel(this.owner);
  }
}
