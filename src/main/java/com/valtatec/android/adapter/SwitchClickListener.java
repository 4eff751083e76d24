/*
 * Turns a tap on a name switch into a FireUpdateNameEvent. The switch's own toggle is reverted
 * first, so the flag sent is the state the tap requested and the visible switch keeps its old
 * state.
 */
package com.valtatec.android.adapter;

import android.view.View;
import android.widget.Switch;

import com.valtatec.android.event.Event.FireUpdateNameEvent;

import de.greenrobot.event.EventBus;

final class SwitchClickListener implements View.OnClickListener {
	final StringSwitchAdapter owner;
	final Switch switchButton;
	final int position;

	SwitchClickListener(StringSwitchAdapter adapter, Switch btn, int pos) {
		this.owner = adapter;
		this.switchButton = btn;
		this.position = pos;
	}

	@Override
	public void onClick(View view) {

		switchButton.setChecked(!switchButton.isChecked());

		EventBus.getDefault().post(new FireUpdateNameEvent(this.position, !switchButton.isChecked()));
		
	}
}
