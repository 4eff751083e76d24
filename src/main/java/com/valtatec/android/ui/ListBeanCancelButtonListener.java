/*
 * Click listener that passes each click, together with the clicked view, to the list activity's
 * buttonCancelClick.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ListBeanCancelButtonListener implements View.OnClickListener {

	final ListBeanActivity_ activity;

	ListBeanCancelButtonListener(ListBeanActivity_ activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.buttonCancelClick(view);
	}
}
