/*
 * Click listener that forwards a view click, along with the clicked view, to the crop activity's
 * buttonCancelClick.
 */
package com.valtatec.android.ui;

import android.view.View;

final class CancelButtonListener2 implements View.OnClickListener {

	final ImageCropActivity_ activity;

	CancelButtonListener2(ImageCropActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.buttonCancelClick(view);
	}
}
