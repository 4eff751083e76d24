/*
 * Sends every touch on the view it guards to the activity's tableRowChangeDobClick.
 */
package com.valtatec.android.ui;

import android.view.MotionEvent;
import android.view.View;

final class ChangeBasicInfoDobTouchListener implements View.OnTouchListener {
  final ChangeBasicInfoActivity_ activity;

  ChangeBasicInfoDobTouchListener(ChangeBasicInfoActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    activity.tableRowChangeDobClick(view);
    // Returning true consumes each event, so down and up of one tap each reach the handler.
    return true;
  }
}
