/*
 * Forwards clicks on the view it is set on to the activity's buttonCancelClick, passing the
 * clicked view along.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ChangeContactInfoCancelListener implements View.OnClickListener {
  final ChangeContactInfoActivity_ activity;

  ChangeContactInfoCancelListener(ChangeContactInfoActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.buttonCancelClick(view);
  }
}
