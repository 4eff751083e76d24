/*
 * Focus listener that sends the view to the name activity's onFieldFocusChange on every focus
 * change, gained or lost.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ChangeNameFocusWatcher
  implements View.OnFocusChangeListener
{
  final ChangeNameActivity_ activity;
  
  ChangeNameFocusWatcher(ChangeNameActivity_ activity)
  {
    this.activity = activity;
  }
  
  public void onFocusChange(View view, boolean hasFocus)
  {
    this.activity.onFieldFocusChange(view);
  }
}
