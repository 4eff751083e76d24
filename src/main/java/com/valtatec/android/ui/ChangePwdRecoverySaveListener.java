/*
 * Click listener that forwards the save button's click and its view to the recovery activity's
 * buttonSaveClick.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ChangePwdRecoverySaveListener
  implements View.OnClickListener
{
  final ChangePwdRecoveryActivity_ activity;
  
  ChangePwdRecoverySaveListener(ChangePwdRecoveryActivity_ activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    this.activity.buttonSaveClick(view);
  }
}
