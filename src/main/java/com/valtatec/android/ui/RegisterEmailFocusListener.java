package com.valtatec.android.ui;

import android.view.View;

final class RegisterEmailFocusListener
  implements View.OnFocusChangeListener
{
  final RegisterActivity_ activity;

  RegisterEmailFocusListener(RegisterActivity_ activity)
  {
    this.activity = activity;
  }

  /**
   * Runs only on losing focus; gaining focus is ignored.
   */
  @Override
  public final void onFocusChange(View view, boolean hasFocus)
  {
    if (hasFocus) return;
    // Normalizes the entered user name to trimmed lower case.
    RegisterActivity registerActivity = this.activity;
    // setText notifies any TextWatcher on the field, even when the text is already normalized.
    registerActivity.userNameField.setText(registerActivity.userNameField.getText().toString().trim().toLowerCase());
  }
}
