/*
 * Posts a FireUpdateVehicleEvent with the row position when a vehicle switch is tapped. Because
 * the switch toggled itself before onClick ran, it is set back first, and the event carries the
 * state the tap requested.
 */
package com.valtatec.android.adapter;

import android.view.View;
import android.widget.Switch;

import com.valtatec.android.event.Event.FireUpdateVehicleEvent;

import de.greenrobot.event.EventBus;

final class VehicleSwitchClickListener implements View.OnClickListener {
	final VehicleAdapter owner;
	final Switch switchButton;
	final int position;

	VehicleSwitchClickListener(VehicleAdapter adapter, Switch btn, int pos) {
		this.owner = adapter;
		this.switchButton = btn;
		this.position = pos;
	}

	@Override
	public void onClick(View view) {

		switchButton.setChecked(!switchButton.isChecked());

		EventBus.getDefault().post(new FireUpdateVehicleEvent(this.position, !switchButton.isChecked()));
		
	}
}
