/*
 * Click listener that passes the clicked view to buttonUseClick on the held
 * ResetTrackeeidActivity_.
 */
package com.valtatec.android.ui;

import android.view.View;

final class UseClickListener
  implements View.OnClickListener
{
  final ResetTrackeeidActivity_ activity;
  
  UseClickListener(ResetTrackeeidActivity_ resetActivity)
  {
    activity = resetActivity;
  }
  
  public final void onClick(View view)
  {
    activity.buttonUseClick(view);
  }
}
