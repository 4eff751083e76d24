/*
 * Opens the status update screen from a list row's change-status icon.
 */
package com.valtatec.android.adapter;

import android.view.View;

import com.valtatec.android.ui.StatusUpdateActivity_;

final class StatusUpdateClickListener implements View.OnClickListener {
	final ListBeanAdapter adapter;

	StatusUpdateClickListener(ListBeanAdapter adapter) {
		this.adapter = adapter;
	}


	@Override
	public final void onClick(View v) {
		// 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when the starting
		// context is not an Activity.
		StatusUpdateActivity_.getInstance(adapter.context).flags(268435456).start();
	}
}
