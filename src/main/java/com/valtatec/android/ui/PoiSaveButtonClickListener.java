/*
 * Routes clicks on the bound view to the activity's buttonSaveClick and passes along the clicked
 * view.
 */
package com.valtatec.android.ui;

import android.view.View;

final class PoiSaveButtonClickListener implements View.OnClickListener {
	final PoiSaveActivity_ activity;
	
	PoiSaveButtonClickListener(PoiSaveActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.buttonSaveClick(view);
	}
}
