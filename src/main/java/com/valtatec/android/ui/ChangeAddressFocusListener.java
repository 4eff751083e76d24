/*
 * Forwards every focus change, gained or lost alike, to the activity's onAddressFocusChange,
 * passing only the view.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ChangeAddressFocusListener implements View.OnFocusChangeListener {
  final ChangeAddressActivity_ activity;

  ChangeAddressFocusListener(ChangeAddressActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    activity.onAddressFocusChange(view);
  }
}
