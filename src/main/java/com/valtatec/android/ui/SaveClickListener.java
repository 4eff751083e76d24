/*
 * Click listener that passes the clicked view to btnSave on the held ResetTrackeeidActivity_.
 */
package com.valtatec.android.ui;

import android.view.View;

final class SaveClickListener
  implements View.OnClickListener
{
  final ResetTrackeeidActivity_ activity;
  
  SaveClickListener(ResetTrackeeidActivity_ hostActivity)
  {
    activity = hostActivity;
  }
  
  public final void onClick(View view)
  {
    activity.btnSave(view);
  }
}
