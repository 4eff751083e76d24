/*
 * Main-thread runnable calling the refreshList bridge, so the base class's adapter refresh runs on
 * the UI thread.
 */
package com.valtatec.android.ui;

final class FireRefreshRunnable
  implements Runnable {
  final VehicleSelectFragmentImpl owner;

  FireRefreshRunnable(VehicleSelectFragmentImpl fragment) {
      this.owner = fragment;
  }

  public final void run() {
      com.valtatec.android.ui.VehicleSelectFragmentImpl.invokeSuperRefreshList(this.owner);
  }
}
