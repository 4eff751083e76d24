/*
 * Routes clicks on the view it is set on to the activity's buttonCancelClick, passing the clicked
 * view unchanged.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ChangeBasicInfoCancelClickListener implements View.OnClickListener {
  final ChangeBasicInfoActivity_ activity;

  ChangeBasicInfoCancelClickListener(ChangeBasicInfoActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.buttonCancelClick(view);
  }
}
