package com.valtatec.android.ui;

import android.view.View;

/**
 * Shows the status field's cursor only while that field has focus.
 */
final class StatusFocusChangeListener
  implements View.OnFocusChangeListener
{
  final StatusUpdateFragment2 fragment;

  StatusFocusChangeListener(StatusUpdateFragment2 paramStatusUpdateFragment2)
  {
    this.fragment = paramStatusUpdateFragment2;
  }

  @Override
  public final void onFocusChange(View paramView, boolean paramBoolean)
  {
	  StatusUpdateFragment2 localStatusUpdateFragment2 = this.fragment;
    if (paramBoolean)
    {
      try
      {
    	  localStatusUpdateFragment2.statusText.setCursorVisible(true);
      }
      catch (Exception localException)
      {
      }
    }
    else
    {
      // On losing focus, focus passes to the button. Any exception, such as from views already
      // cleared in onDestroyView, is ignored.
      try
      {
    	  localStatusUpdateFragment2.statusText.setCursorVisible(false);
    	  localStatusUpdateFragment2.saveButton.setFocusable(true);
    	  localStatusUpdateFragment2.saveButton.requestFocus();
      }
      catch (Exception localException2)
      {
      }
    }
  }
}
