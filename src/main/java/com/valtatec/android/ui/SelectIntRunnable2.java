package com.valtatec.android.ui;

final class SelectIntRunnable2
  implements Runnable {
  final VehicleSelectFragmentImpl owner;
  final int messageResId;

  SelectIntRunnable2(VehicleSelectFragmentImpl paramVehicleSelectFragmentImpl, int paramInt) {
      this.owner = paramVehicleSelectFragmentImpl;
      this.messageResId = paramInt;
  }

  public final void run() {
      // Shows the base error dialog for the captured resource id through the bridge.
      com.valtatec.android.ui.VehicleSelectFragmentImpl.invokeSuperShowErrorDialog(this.owner, this.messageResId);
  }
}
