/*
 * Click listener that forwards each clicked view to the buttonCancelClick method of the
 * ResetTrackeeidActivity_ it holds.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ResetTrackeeidCancelClickListener
  implements View.OnClickListener
{
  final ResetTrackeeidActivity_ activity;

  ResetTrackeeidCancelClickListener(ResetTrackeeidActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.buttonCancelClick(view);
  }
}
