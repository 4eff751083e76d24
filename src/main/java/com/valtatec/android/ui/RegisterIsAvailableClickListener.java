/*
 * Click listener that forwards each clicked view to the buttonIsAvailableClick method of the
 * RegisterActivity_ it holds.
 */
package com.valtatec.android.ui;

import android.view.View;

final class RegisterIsAvailableClickListener
  implements View.OnClickListener
{
  final RegisterActivity_ activity;

  RegisterIsAvailableClickListener(RegisterActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.buttonIsAvailableClick(view);
  }
}
