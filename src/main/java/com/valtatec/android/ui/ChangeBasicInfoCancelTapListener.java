/*
 * Behaves the same as ChangeBasicInfoCancelClickListener: every click goes to buttonCancelClick
 * with the clicked view.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ChangeBasicInfoCancelTapListener implements View.OnClickListener {
  final ChangeBasicInfoActivity_ activity;

  ChangeBasicInfoCancelTapListener(ChangeBasicInfoActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.buttonCancelClick(view);
  }
}
