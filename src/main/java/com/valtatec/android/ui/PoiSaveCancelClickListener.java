/*
 * Click listener that passes every click, together with the clicked view, to buttonCancelClick on
 * the PoiSaveActivity_ it was built with.
 */
package com.valtatec.android.ui;

import android.view.View;

final class PoiSaveCancelClickListener implements View.OnClickListener {
	final PoiSaveActivity_ activity;
	
	PoiSaveCancelClickListener(PoiSaveActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.buttonCancelClick(v);
	}
}
