/*
 * Focus listener that passes only the view to onAddressFocusChange; hasFocus is dropped, so the
 * handler runs on both gaining and losing focus.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ChangeAddressFocusChangeListener implements View.OnFocusChangeListener {

  final ChangeAddressActivity_ activity;

  ChangeAddressFocusChangeListener(final ChangeAddressActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onFocusChange(final android.view.View view, final boolean hasFocus) {
    activity.onAddressFocusChange(view);
  }
}
