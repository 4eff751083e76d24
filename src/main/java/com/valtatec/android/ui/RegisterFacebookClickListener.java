/*
 * Click listener that forwards each clicked view to the buttonFacebookClick method of the
 * RegisterActivity_ it holds.
 */
package com.valtatec.android.ui;

import android.view.View;

final class RegisterFacebookClickListener
  implements View.OnClickListener
{
  final RegisterActivity_ activity;

  RegisterFacebookClickListener(RegisterActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.buttonFacebookClick(view);
  }
}
