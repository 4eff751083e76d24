/*
 * Main-thread runnable holding one string resource id; running it calls the showErrorDialog
 * bridge, which hands that id to the superclass's showErrorDialog.
 */
package com.valtatec.android.ui;

final class SelectIntRunnable2
  implements Runnable {
  final VehicleSelectFragmentImpl owner;
  final int messageResId;

  SelectIntRunnable2(VehicleSelectFragmentImpl vehicleSelectFragment, int messageId) {
      this.owner = vehicleSelectFragment;
      this.messageResId = messageId;
  }

  public final void run() {
      com.valtatec.android.ui.VehicleSelectFragmentImpl.invokeSuperShowErrorDialog(this.owner, this.messageResId);
  }
}
