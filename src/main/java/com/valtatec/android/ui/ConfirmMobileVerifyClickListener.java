/*
 * Forwards each click on its view to activity.buttonVerifyClick, passing the clicked view along
 * unchanged.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ConfirmMobileVerifyClickListener
  implements View.OnClickListener
{

  final ConfirmMobileCodeActivity_ activity;

  ConfirmMobileVerifyClickListener(ConfirmMobileCodeActivity_ activity) {
    this.activity = activity;
  }

  public void onClick(View view) {
    activity.buttonVerifyClick(view);
  }
}
