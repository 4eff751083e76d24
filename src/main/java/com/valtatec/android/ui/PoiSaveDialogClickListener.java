/*
 * Handles a dialog choice on PoiSaveActivity: index 0 launches the image-pick intent from
 * MarkerIconUtil, and index 1 starts a crop; both use request code 3.
 */
package com.valtatec.android.ui;

import android.content.DialogInterface;

import com.valtatec.android.util.MarkerIconUtil;

final class PoiSaveDialogClickListener implements DialogInterface.OnClickListener {
	final PoiSaveActivity activity;

	PoiSaveDialogClickListener(PoiSaveActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final android.content.DialogInterface dialogInterface, final int i) {
		// Other indexes do nothing, and exceptions from startImageCrop are printed and not
		// rethrown.
		switch (i) {
			case 0:
				activity.startActivityForResult(MarkerIconUtil.createPickImageIntent(), 3);
				break;
			case 1:
				try {
					activity.startImageCrop(3);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
		}
	}
}
