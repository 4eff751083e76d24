package com.valtatec.android.ui;

import android.view.View;

/**
 * Click listener that forwards each clicked view to the buttonRegenerateClick method of the
 * ResetTrackeeidActivity_ it holds.
 */
final class ResetTrackeeidRegenerateClickListener
  implements View.OnClickListener
{
  final ResetTrackeeidActivity_ activity;

  ResetTrackeeidRegenerateClickListener(ResetTrackeeidActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.buttonRegenerateClick(view);
  }
}
