/*
 * Focus listener on the status field: it shows the cursor while the field has focus and, once
 * focus is lost, hides the cursor and moves focus to the save button.
 */
package com.valtatec.android.ui;

import android.view.View;

final class StatusFocusChangeListener
  implements View.OnFocusChangeListener
{
  final StatusUpdateFragment2 fragment;

  StatusFocusChangeListener(StatusUpdateFragment2 statusFragment)
  {
    this.fragment = statusFragment;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus)
  {
	  StatusUpdateFragment2 statusFragment = this.fragment;
    if (hasFocus)
    {
      try
      {
    	  statusFragment.statusText.setCursorVisible(true);
      }
      catch (Exception e)
      {
      }
    }
    else
    {
      // Exceptions here, for example from fields that onDestroyView has set to null, are silently
      // ignored.
      try
      {
    	  statusFragment.statusText.setCursorVisible(false);
    	  statusFragment.saveButton.setFocusable(true);
    	  statusFragment.saveButton.requestFocus();
      }
      catch (Exception e)
      {
      }
    }
  }
}
