/*
 * Sends a FireUpdateRouteEvent with the row position when a tag switch is tapped. The switch's own
 * toggle is reverted first, so the event's flag is the state the tap requested.
 */
package com.valtatec.android.adapter;

import android.view.View;
import android.widget.Switch;

import com.valtatec.android.event.Event.FireUpdateRouteEvent;

import de.greenrobot.event.EventBus;

final class TagSwitchClickListener implements View.OnClickListener {
	final TagAdapter owner;
	final Switch switchButton;
	final int position;

	TagSwitchClickListener(TagAdapter adapter, Switch btn, int pos) {
		this.owner = adapter;
		this.switchButton = btn;
		this.position = pos;
	}

	@Override
	public void onClick(View view) {

		switchButton.setChecked(!switchButton.isChecked());

		EventBus.getDefault().post(new FireUpdateRouteEvent(this.position, !switchButton.isChecked()));
		
	}
}
