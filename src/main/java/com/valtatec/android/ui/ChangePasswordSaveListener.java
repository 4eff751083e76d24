/*
 * Click listener that forwards the save button's click and its view to the password activity's
 * buttonSaveClick.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ChangePasswordSaveListener
  implements View.OnClickListener
{
  final ChangePasswordActivity_ activity;
  
  ChangePasswordSaveListener(ChangePasswordActivity_ activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    this.activity.buttonSaveClick(view);
  }
}
