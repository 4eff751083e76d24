package com.valtatec.android.ui;

import android.view.View;

final class PoiSaveFocusChangeListener implements View.OnFocusChangeListener {
	final PoiSaveActivity_ activity;
	
	PoiSaveFocusChangeListener(PoiSaveActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View view, boolean b) {
		// Runs only on losing focus. Lowercasing follows the device's default locale.
		if (b) return;
		activity.nameEdit.setText(activity.nameEdit.getText().toString().trim().toLowerCase());
	}
}
