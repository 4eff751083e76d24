/*
 * Click listener that forwards the cancel button's click and its view to the password activity's
 * buttonCancelClick.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ChangePasswordCancelListener
  implements View.OnClickListener
{
  final ChangePasswordActivity_ activity;
  
  ChangePasswordCancelListener(ChangePasswordActivity_ activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    this.activity.buttonCancelClick(view);
  }
}
