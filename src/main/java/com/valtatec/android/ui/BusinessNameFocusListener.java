/*
 * Checks the business name through LoginActivity each time the watched view loses focus; gaining
 * focus does nothing, so the check runs only once editing of the field ends.
 */
package com.valtatec.android.ui;

import android.view.View;

final class BusinessNameFocusListener implements View.OnFocusChangeListener {
  final LoginActivity_ activity;

  BusinessNameFocusListener(LoginActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    LoginActivity loginActivity = activity;
    if (!hasFocus) {
      loginActivity.verifyBusinessName();
    }
  }
}
