/*
 * Checked-state listener that ignores every change and keeps only a reference to the
 * VehicleAdapter that made it.
 */
package com.valtatec.android.adapter;

import android.widget.CompoundButton;

final class VehicleCheckedListener implements
		CompoundButton.OnCheckedChangeListener {
	final VehicleAdapter owner;

	VehicleCheckedListener(VehicleAdapter adapter) {
		this.owner = adapter;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

	}
}
