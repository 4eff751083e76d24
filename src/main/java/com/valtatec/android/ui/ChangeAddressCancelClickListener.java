/*
 * Click listener that forwards the clicked view to the activity's buttonCancelClick, so the
 * handling logic stays in the activity.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ChangeAddressCancelClickListener implements View.OnClickListener {

  final ChangeAddressActivity_ activity;

  ChangeAddressCancelClickListener(final ChangeAddressActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(final android.view.View view) {
    activity.buttonCancelClick(view);
  }
}
