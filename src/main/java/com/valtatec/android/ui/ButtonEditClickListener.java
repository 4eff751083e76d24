/*
 * Forwards every click on the view it is attached to to PoiViewActivity_.buttonEditClick, passing
 * the clicked view.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ButtonEditClickListener implements View.OnClickListener {
  private final PoiViewActivity_ activity;

  ButtonEditClickListener(PoiViewActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.buttonEditClick(view);
  }
}
