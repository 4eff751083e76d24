/*
 * Click listener that passes the clicked view to buttonUserUserNameClick on the held
 * ResetTrackeeidActivity_, once for each click.
 */
package com.valtatec.android.ui;

import android.view.View;

final class UserNameClickListener
  implements View.OnClickListener
{
  final ResetTrackeeidActivity_ activity;
  
  UserNameClickListener(ResetTrackeeidActivity_ resetTrackeeidActivity)
  {
    activity = resetTrackeeidActivity;
  }
  
  public final void onClick(View view)
  {
    activity.buttonUserUserNameClick(view);
  }
}
