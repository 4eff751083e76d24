/*
 * Handles a dialog choice on PoiSaveActivity for indexes 0 to 2. Index 0 shows an
 * ImageGridFragment built from MarkerIconUrls.poiIconUrls. Index 1 picks an image and index 2
 * starts a crop, both with request code 4.
 */
package com.valtatec.android.ui;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.valtatec.android.marker.MarkerIconUrls;
import com.valtatec.android.util.MarkerIconUtil;

final class PoiSaveDialogFragmentClickListener implements DialogInterface.OnClickListener {
	final PoiSaveActivity activity;

	PoiSaveDialogFragmentClickListener(PoiSaveActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final android.content.DialogInterface dialogInterface, final int i) {
		// An index outside 0 to 2 does nothing.
		switch (i) {
			case 0:
				// The fragment's simple class name serves as its tag. A grid the fragment manager
				// already holds is found and reused rather than built again.
				final String TAG_IMAGE_GRID = ImageGridFragment.class.getSimpleName();

				Fragment imageGridFragment = activity.getSupportFragmentManager()
						.findFragmentByTag(TAG_IMAGE_GRID);

				if (imageGridFragment == null) {
					imageGridFragment = new ImageGridFragment(activity.appSession, MarkerIconUrls.poiIconUrls,
							4);
				}

				FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
				transaction.replace(android.R.id.content, imageGridFragment, TAG_IMAGE_GRID);
				// The grid replaces the whole android.R.id.content area and is added to the back
				// stack, so Back pops it and restores the previous screen.
				transaction.addToBackStack(null);
				transaction.commit();
				break;
			case 1:
				activity.startActivityForResult(MarkerIconUtil.createPickImageIntent(), 4);
				break;
			case 2:
				try {
					// Any exception from startImageCrop is printed and swallowed, so a failed crop
					// start leaves only a stack trace.
					activity.startImageCrop(4);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
		}
	}
}
