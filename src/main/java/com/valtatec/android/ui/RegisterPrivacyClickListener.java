/*
 * Click listener that forwards each clicked view to the tvPrivacyClick method of the
 * RegisterActivity_ it holds.
 */
package com.valtatec.android.ui;

import android.view.View;

final class RegisterPrivacyClickListener
  implements View.OnClickListener
{
  final RegisterActivity_ activity;

  RegisterPrivacyClickListener(RegisterActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.tvPrivacyClick(view);
  }
}
