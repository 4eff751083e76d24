/*
 * Checked-state listener that ignores every change and keeps only a reference to the
 * StringSwitchAdapter that made it.
 */
package com.valtatec.android.adapter;

import android.widget.CompoundButton;

final class NoOpCheckedListener implements
		CompoundButton.OnCheckedChangeListener {
	final StringSwitchAdapter owner;

	NoOpCheckedListener(StringSwitchAdapter adapter) {
		this.owner = adapter;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

	}
}
