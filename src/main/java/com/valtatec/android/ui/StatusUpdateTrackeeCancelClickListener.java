/*
 * Click listener that passes each click and its view on to the stored activity's
 * buttonCancelClick.
 */
package com.valtatec.android.ui;

import android.view.View;

final class StatusUpdateTrackeeCancelClickListener implements View.OnClickListener {

	final StatusUpdateTrackeeActivity1_ activity;

	StatusUpdateTrackeeCancelClickListener(StatusUpdateTrackeeActivity1_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.buttonCancelClick(view);
	}

}
