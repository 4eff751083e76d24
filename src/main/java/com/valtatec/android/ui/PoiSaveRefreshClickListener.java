/*
 * Sends each click on the bound view to onPickImageClick without passing the view along.
 */
package com.valtatec.android.ui;

import android.view.View;

final class PoiSaveRefreshClickListener implements View.OnClickListener {
	final PoiSaveActivity_ activity;
	
	PoiSaveRefreshClickListener(PoiSaveActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onPickImageClick();
	}
}
