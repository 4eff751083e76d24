/*
 * Handles clicks on the fragment's save button, bound in onViewChanged: it stores the typed status
 * in preferences and broadcasts it.
 */
package com.valtatec.android.ui;

import android.view.View;

import com.valtatec.android.event.Event;
import com.valtatec.android.util.AppPreferences;

import de.greenrobot.event.EventBus;

final class ResetButtonClickListener
  implements View.OnClickListener
{
  final StatusUpdateFragment2 fragment;

  ResetButtonClickListener(StatusUpdateFragment2 statusUpdateFragment)
  {
    this.fragment = statusUpdateFragment;
  }

  @Override
  public final void onClick(View view)
  {
	  StatusUpdateFragment2 statusUpdateFragment = this.fragment;
	  // Moving focus onto the button takes it off the status field, which fires
	  // StatusFocusChangeListener.
	  statusUpdateFragment.saveButton.setFocusable(true);
	  statusUpdateFragment.saveButton.requestFocus();
	  // The text is stored before the event is posted, so it is already saved when subscribers
	  // receive it.
	  AppPreferences.setStatus(statusUpdateFragment.getActivity(), statusUpdateFragment.statusText.getText().toString());
	  statusUpdateFragment.updateListChecks();
	  EventBus.getDefault().post(new Event.UpdateStatusEvent(statusUpdateFragment.statusText.getText().toString(), statusUpdateFragment.statusType));
  }
}
