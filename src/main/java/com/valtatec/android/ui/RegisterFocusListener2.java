/*
 * Forwards every focus change, gain or loss alike, to onTextFieldFocusChanged with the view. The
 * hasFocus flag is not passed on.
 */
package com.valtatec.android.ui;

import android.view.View;

final class RegisterFocusListener2
  implements View.OnFocusChangeListener
{
  final RegisterActivity_ activity;

  RegisterFocusListener2(RegisterActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus)
  {
    this.activity.onTextFieldFocusChanged(view);
  }
}
