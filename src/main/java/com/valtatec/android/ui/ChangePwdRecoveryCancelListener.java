/*
 * Click listener that forwards the cancel button's click and its view to the recovery activity's
 * buttonCancelClick.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ChangePwdRecoveryCancelListener
  implements View.OnClickListener
{
  final ChangePwdRecoveryActivity_ activity;
  
  ChangePwdRecoveryCancelListener(ChangePwdRecoveryActivity_ activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    this.activity.buttonCancelClick(view);
  }
}
