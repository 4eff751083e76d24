/*
 * Each focus change, gained or lost, reaches onFocusChanged with only the view. The hasFocus flag
 * is not forwarded.
 */
package com.valtatec.android.ui;

import android.view.View;

final class PoiSaveFocusListener5 implements View.OnFocusChangeListener {
	final PoiSaveActivity_ activity;
	
	PoiSaveFocusListener5(PoiSaveActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		activity.onFocusChanged(view);
	}
}
