/*
 * Click listener that forwards each clicked view to the buttonCancelClick method of the
 * RegisterActivity_ it holds.
 */
package com.valtatec.android.ui;

import android.view.View;

final class RegisterCancelClickListener2
  implements View.OnClickListener
{
  final RegisterActivity_ activity;

  RegisterCancelClickListener2(RegisterActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.buttonCancelClick(view);
  }
}
