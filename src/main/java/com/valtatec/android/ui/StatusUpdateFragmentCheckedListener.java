/*
 * Radio-group listener that writes the chosen type into the fragment's statusType: rdClose gives
 * 2, rdFull 1 and rdNormal 0. Any other id leaves the value unchanged.
 */
package com.valtatec.android.ui;

import android.widget.RadioGroup;

import com.valtatec.android.R;

final class StatusUpdateFragmentCheckedListener implements android.widget.RadioGroup.OnCheckedChangeListener {

	final StatusUpdateFragment fragment;

	StatusUpdateFragmentCheckedListener(StatusUpdateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rdClose:
			fragment.statusType = 2;
			break;

		case R.id.rdFull:
			fragment.statusType = 1;
			break;
		case R.id.rdNormal:
			fragment.statusType = 0;
			break;

		}

	}

}
