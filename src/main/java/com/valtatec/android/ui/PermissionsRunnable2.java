/*
 * Posted by the fragment's PermissionsNotGranted handler; running it on the main thread passes the
 * event through the static bridge to the superclass handler.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event.PermissionsNotGranted;

final class PermissionsRunnable2
  implements Runnable {
  final VehicleSelectFragmentImpl owner;
  final PermissionsNotGranted event;

  PermissionsRunnable2(VehicleSelectFragmentImpl fragment, PermissionsNotGranted event) {
      this.owner = fragment;
      this.event = event;
  }

  public final void run() {
      com.valtatec.android.ui.VehicleSelectFragmentImpl.invokeSuperOnEvent(this.owner, this.event);
  }
}
