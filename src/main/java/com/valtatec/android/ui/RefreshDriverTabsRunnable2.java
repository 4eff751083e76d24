/*
 * Main-thread runnable for a RefreshDriverTabs event; it goes through the static bridge to the
 * base handler, which calls refreshList and then updateSelection.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event.RefreshDriverTabs;

final class RefreshDriverTabsRunnable2
  implements Runnable {
  final VehicleSelectFragmentImpl owner;
  final RefreshDriverTabs event;

  RefreshDriverTabsRunnable2(VehicleSelectFragmentImpl hostFragment, RefreshDriverTabs event) {
      this.owner = hostFragment;
      this.event = event;
  }

  public final void run() {
      com.valtatec.android.ui.VehicleSelectFragmentImpl.invokeSuperOnEvent(this.owner, this.event);
  }
}
