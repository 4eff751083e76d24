/*
 * Each click, whatever view fired it, calls the owning SeatCountFragmentGenerated's adjustOccupied
 * with a fixed argument of 1.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ActionPlus1ClickListener implements View.OnClickListener {
  final SeatCountFragmentGenerated owner;

  ActionPlus1ClickListener(SeatCountFragmentGenerated owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    owner.adjustOccupied(1);
  }
}
