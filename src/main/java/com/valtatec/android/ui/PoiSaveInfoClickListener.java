/*
 * Any click on the bound view starts onPickImageWithCameraClick. The clicked view itself is not
 * passed on.
 */
package com.valtatec.android.ui;

import android.view.View;

final class PoiSaveInfoClickListener implements View.OnClickListener {
	final PoiSaveActivity_ activity;
	
	PoiSaveInfoClickListener(PoiSaveActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onPickImageWithCameraClick();
	}
}
