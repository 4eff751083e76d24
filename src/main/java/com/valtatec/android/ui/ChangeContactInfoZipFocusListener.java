/*
 * Passes every focus change on its view to the activity's onFieldFocus, the same handler the other
 * contact fields use.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ChangeContactInfoZipFocusListener implements View.OnFocusChangeListener {
  final ChangeContactInfoActivity_ activity;

  ChangeContactInfoZipFocusListener(ChangeContactInfoActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    activity.onFieldFocus(view);
  }
}
