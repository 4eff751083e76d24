/*
 * Each click, whatever view fired it, calls the owning SeatCountFragmentGenerated's adjustOccupied
 * with a fixed argument of -3.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ActionMinus3ClickListener implements View.OnClickListener {
  final SeatCountFragmentGenerated owner;

  ActionMinus3ClickListener(SeatCountFragmentGenerated owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    owner.adjustOccupied(-3);
  }
}
