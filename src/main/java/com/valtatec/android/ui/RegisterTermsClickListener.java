/*
 * Click listener that forwards each clicked view to the tvTermsClick method of the
 * RegisterActivity_ it holds.
 */
package com.valtatec.android.ui;

import android.view.View;

final class RegisterTermsClickListener
  implements View.OnClickListener
{
  final RegisterActivity_ activity;

  RegisterTermsClickListener(RegisterActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.tvTermsClick(view);
  }
}
