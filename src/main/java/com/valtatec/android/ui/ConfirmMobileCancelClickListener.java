/*
 * Forwards each click on its view to activity.buttonCancelClick, passing the clicked view along
 * unchanged.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ConfirmMobileCancelClickListener
  implements View.OnClickListener
{

  final ConfirmMobileCodeActivity_ activity;

  ConfirmMobileCancelClickListener(ConfirmMobileCodeActivity_ activity) {
    this.activity = activity;
  }

  public void onClick(View view) {
    activity.buttonCancelClick(view);
  }
}
