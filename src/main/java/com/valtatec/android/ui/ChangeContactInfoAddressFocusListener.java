/*
 * Passes each focus change, gained or lost alike, to the activity's shared onFieldFocus handler,
 * which the other contact field focus listeners also call.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ChangeContactInfoAddressFocusListener implements View.OnFocusChangeListener {
  final ChangeContactInfoActivity_ activity;

  ChangeContactInfoAddressFocusListener(ChangeContactInfoActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    activity.onFieldFocus(view);
  }
}
