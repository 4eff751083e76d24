/*
 * Click listener that also routes its click and view to the recovery activity's buttonCancelClick,
 * the same handler used for cancel.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ChangePwdRecoveryDismissListener
  implements View.OnClickListener
{
  final ChangePwdRecoveryActivity_ activity;
  
  ChangePwdRecoveryDismissListener(ChangePwdRecoveryActivity_ activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    this.activity.buttonCancelClick(view);
  }
}
