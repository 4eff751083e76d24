/*
 * Click listener that onViewChanged attaches to the unselect button; each click calls the
 * fragment's onUnselectClicked.
 */
package com.valtatec.android.ui;

import android.view.View;

final class UnselectClickListener
  implements View.OnClickListener
{
  final VehicleSelectFragmentImpl fragment;

  UnselectClickListener(VehicleSelectFragmentImpl vehicleSelectFragment)
  {
    this.fragment = vehicleSelectFragment;
  }

  public final void onClick(View view)
  {
    this.fragment.onUnselectClicked();
  }
}
