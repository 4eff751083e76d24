/*
 * Click listener that passes each click and its view on to the stored activity's buttonSaveClick.
 */
package com.valtatec.android.ui;

import android.view.View;

final class StatusUpdateTrackeeSaveClickListener implements View.OnClickListener {

	final StatusUpdateTrackeeActivity1_ activity;

	StatusUpdateTrackeeSaveClickListener(StatusUpdateTrackeeActivity1_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.buttonSaveClick(view);
	}

}
