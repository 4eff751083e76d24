/*
 * Focus listener that forwards the view to the name activity's onFieldFocusChange on each focus
 * change, gained or lost alike.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ChangeNameFocusObserver
  implements View.OnFocusChangeListener
{
  final ChangeNameActivity_ activity;
  
  ChangeNameFocusObserver(ChangeNameActivity_ activity)
  {
    this.activity = activity;
  }
  
  public void onFocusChange(View view, boolean hasFocus)
  {
    this.activity.onFieldFocusChange(view);
  }
}
