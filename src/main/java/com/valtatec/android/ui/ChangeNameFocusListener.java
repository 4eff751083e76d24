/*
 * Focus listener that hands the view to the name activity's onFieldFocusChange each time focus
 * changes, without passing on the hasFocus flag.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ChangeNameFocusListener
  implements View.OnFocusChangeListener
{
  final ChangeNameActivity_ activity;
  
  ChangeNameFocusListener(ChangeNameActivity_ activity)
  {
    this.activity = activity;
  }
  
  public void onFocusChange(View view, boolean hasFocus)
  {
    this.activity.onFieldFocusChange(view);
  }
}
