/*
 * Each click, whatever view fired it, calls the owning SeatCountFragmentGenerated's adjustOccupied
 * with a fixed argument of -4.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ActionMinus4ClickListener implements View.OnClickListener {
  final SeatCountFragmentGenerated owner;

  ActionMinus4ClickListener(SeatCountFragmentGenerated owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    owner.adjustOccupied(-4);
  }
}
