package com.valtatec.android.ui;

import android.view.View;

/**
 * Forwards every click to buttonUserUserNameClick, passing the clicked view along.
 */
final class UserNameClickListener
  implements View.OnClickListener
{
  final ResetTrackeeidActivity_ activity;
  
  UserNameClickListener(ResetTrackeeidActivity_ paramResetTrackeeidActivity_)
  {
    activity = paramResetTrackeeidActivity_;
  }
  
  public final void onClick(View paramView)
  {
    activity.buttonUserUserNameClick(paramView);
  }
}
