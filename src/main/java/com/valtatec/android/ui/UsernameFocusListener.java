/*
 * On every focus change, gained or lost, passes the view with the login activity to
 * ValidationUtil.checkNoCaret. The view must be an EditText, or the cast throws.
 */
package com.valtatec.android.ui;

import android.view.View;
import android.widget.EditText;

import com.valtatec.android.util.ValidationUtil;

final class UsernameFocusListener implements View.OnFocusChangeListener {
  final LoginActivity_ activity;

  UsernameFocusListener(LoginActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    ValidationUtil.checkNoCaret(activity, (EditText) view);
  }
}
