package com.valtatec.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

/**
 * Makes the clicked radio the only checked one among the visible rows, and records its position on
 * the adapter.
 */
final class RadioClickListener implements View.OnClickListener {
	final TrackeeSearchAdapter owner;
	final ViewGroup parent;
	final int position;

	RadioClickListener(TrackeeSearchAdapter adapter, ViewGroup parent, int pos) {
		this.owner = adapter;
		this.parent = parent;
		this.position = pos;
	}

	@Override
	public void onClick(View view) {

		// Uncheck the previously selected radio buttons of the visible rows
		if (owner.selectedPosition >= 0 && parent != null && parent.getChildCount() > 0) {
			final int count = parent.getChildCount();
			for (int i = 0; i < count; i++) {
				// Each visible child must be a ViewGroup whose child at index 1 is a RadioButton,
				// or these casts throw.
				ViewGroup viewGroup = (ViewGroup) parent.getChildAt(i);
				RadioButton radioButtonTemp = (RadioButton) viewGroup
						.getChildAt(1);
				// Buttons tagged true, which are those clicked earlier, and any checked button are unchecked.
				if (radioButtonTemp.isChecked() || (radioButtonTemp.getTag() != null && (Boolean)radioButtonTemp.getTag())) {
					radioButtonTemp.setChecked(false);
				}
				
			}
		}

		((RadioButton) view).setChecked(true);
		((RadioButton) view).setTag(true);

		// Stored so that getViewImpl checks the right row after rows are recycled.
		owner.selectedPosition = position;

	}
}
