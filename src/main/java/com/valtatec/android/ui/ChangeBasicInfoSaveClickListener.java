/*
 * Forwards clicks on the view it is set on to the activity's buttonSaveClick, with that view as
 * argument.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ChangeBasicInfoSaveClickListener implements View.OnClickListener {
  final ChangeBasicInfoActivity_ activity;

  ChangeBasicInfoSaveClickListener(ChangeBasicInfoActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.buttonSaveClick(view);
  }
}
