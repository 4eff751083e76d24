package com.valtatec.android.ui;

import android.view.View;

import com.valtatec.android.event.Event;
import com.valtatec.android.util.AppPreferences;

import de.greenrobot.event.EventBus;

/**
 * Stores the typed status, updates the list checks, then posts the text and the current statusType
 * on the event bus.
 */
final class ResetButtonClickListener
  implements View.OnClickListener
{
  final StatusUpdateFragment2 fragment;

  ResetButtonClickListener(StatusUpdateFragment2 paramStatusUpdateFragment2)
  {
    this.fragment = paramStatusUpdateFragment2;
  }

  @Override
  public final void onClick(View paramView)
  {
	  StatusUpdateFragment2 localStatusUpdateFragment = this.fragment;
	  // Moving focus to the button takes it from the text field, whose focus listener then hides
	  // the cursor.
	  localStatusUpdateFragment.saveButton.setFocusable(true);
	  localStatusUpdateFragment.saveButton.requestFocus();
	  AppPreferences.setStatus(localStatusUpdateFragment.getActivity(), localStatusUpdateFragment.statusText.getText().toString());
	  localStatusUpdateFragment.updateListChecks();
	  EventBus.getDefault().post(new Event.UpdateStatusEvent(localStatusUpdateFragment.statusText.getText().toString(), localStatusUpdateFragment.statusType));
  }
}
