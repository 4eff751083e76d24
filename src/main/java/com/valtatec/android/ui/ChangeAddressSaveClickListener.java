/*
 * Click listener that forwards the clicked view to the activity's buttonSaveClick, so the save
 * handling stays in the activity.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ChangeAddressSaveClickListener implements View.OnClickListener {

  final ChangeAddressActivity_ activity;

  ChangeAddressSaveClickListener(final ChangeAddressActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(final android.view.View view) {
    activity.buttonSaveClick(view);
  }
}
