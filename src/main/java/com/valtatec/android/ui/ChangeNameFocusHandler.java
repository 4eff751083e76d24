/*
 * Focus listener that passes the view to the name activity's onFieldFocusChange on every change,
 * whether focus is gained or lost.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ChangeNameFocusHandler
  implements View.OnFocusChangeListener
{
  final ChangeNameActivity_ activity;
  
  ChangeNameFocusHandler(ChangeNameActivity_ activity)
  {
    this.activity = activity;
  }
  
  public void onFocusChange(View view, boolean hasFocus)
  {
    this.activity.onFieldFocusChange(view);
  }
}
