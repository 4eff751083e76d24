/*
 * Rotation gesture listener that subtracts each reported degree delta from the crop activity's
 * rotation, so the stored angle moves opposite to the detector's sign.
 */
package com.valtatec.android.ui;

import com.choiboi.imagecroppingexample.gestures.RotateGestureDetector;

final class CropRotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener{

	final ImageCropActivity activity;

	@Override
	public final boolean onRotate(RotateGestureDetector detector) {
		activity.rotation -= detector.getRotationDegreesDelta();
		return true;
	}

	CropRotateListener(ImageCropActivity activity) {
		this.activity = activity;
	}

}
