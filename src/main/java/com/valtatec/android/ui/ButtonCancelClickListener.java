/*
 * Forwards every click on the view it is attached to to PoiViewActivity_.buttonCancelClick,
 * passing the clicked view.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ButtonCancelClickListener implements View.OnClickListener {
  private final PoiViewActivity_ activity;

  ButtonCancelClickListener(PoiViewActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.buttonCancelClick(view);
  }
}
