/*
 * Handles a tap on a radio button in SimpleRadioAdapter's rows: it unchecks the other visible
 * buttons, checks the tapped one and records its position as the adapter's selection.
 */
package com.valtatec.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

final class SimpleRadioClickListener implements View.OnClickListener {
	final SimpleRadioAdapter owner;
	final ViewGroup parent;
	final int position;

	SimpleRadioClickListener(SimpleRadioAdapter adapter, ViewGroup parent, int pos) {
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
				ViewGroup viewGroup = (ViewGroup) parent.getChildAt(i);
				// Only rows whose first child is a radio button are touched, so other kinds of row
				// in the list are skipped.
				if(viewGroup.getChildAt(0) instanceof RadioButton)
				{
					RadioButton radioButtonTemp = (RadioButton) ((ViewGroup)parent.getChildAt(i)).getChildAt(0);
					// Buttons tagged true, which are those clicked earlier, and any checked button are unchecked.
					if (radioButtonTemp.isChecked() || (radioButtonTemp.getTag() != null && (Boolean)radioButtonTemp.getTag())) {
						radioButtonTemp.setChecked(false);
					}
				}
			}
		}

		((RadioButton) view).setChecked(true);
		((RadioButton) view).setTag(true);

		// Rows that are off screen are not unchecked here; they take their state from this
		// position when the adapter builds them again.
		owner.selectedPosition = position;

	}
}
