/*
 * Focus listener that calls the name activity's onFieldFocusChange with the view whenever focus
 * changes, and drops the hasFocus value.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ChangeNameFocusReceiver
  implements View.OnFocusChangeListener
{
  final ChangeNameActivity_ activity;
  
  ChangeNameFocusReceiver(ChangeNameActivity_ activity)
  {
    this.activity = activity;
  }
  
  public void onFocusChange(View view, boolean hasFocus)
  {
    this.activity.onFieldFocusChange(view);
  }
}
