/*
 * Hands every focus change to onFocusChanged, passing the view but not whether focus was gained or
 * lost.
 */
package com.valtatec.android.ui;

import android.view.View;

final class PoiSaveFocusListener4 implements View.OnFocusChangeListener {
	final PoiSaveActivity_ activity;
	
	PoiSaveFocusListener4(PoiSaveActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		activity.onFocusChanged(view);
	}
}
