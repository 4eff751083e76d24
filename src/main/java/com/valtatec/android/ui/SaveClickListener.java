package com.valtatec.android.ui;

import android.view.View;

/**
 * Forwards every click to btnSave, passing the clicked view along.
 */
final class SaveClickListener
  implements View.OnClickListener
{
  final ResetTrackeeidActivity_ activity;
  
  SaveClickListener(ResetTrackeeidActivity_ paramResetTrackeeidActivity_)
  {
    activity = paramResetTrackeeidActivity_;
  }
  
  public final void onClick(View paramView)
  {
    activity.btnSave(paramView);
  }
}
