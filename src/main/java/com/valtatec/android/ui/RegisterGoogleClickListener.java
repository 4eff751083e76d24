/*
 * Click listener that forwards each clicked view to the buttonGoogleClick method of the
 * RegisterActivity_ it holds.
 */
package com.valtatec.android.ui;

import android.view.View;

final class RegisterGoogleClickListener
  implements View.OnClickListener
{
  final RegisterActivity_ activity;

  RegisterGoogleClickListener(RegisterActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.buttonGoogleClick(view);
  }
}
