/*
 * Callback for a dialog button press, receiving the dialog and the clicked view.
 */
package com.valtatec.android.dialog;

import android.view.View;

public interface DialogClickListener {
		public void onButtonClick(SweetAlertDialog2 dialog, View view);
	}
