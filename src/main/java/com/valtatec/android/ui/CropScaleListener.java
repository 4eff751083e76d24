/*
 * Pinch gesture listener that multiplies the crop activity's scale by each reported factor.
 */
package com.valtatec.android.ui;

import android.view.ScaleGestureDetector;

final class CropScaleListener extends
		ScaleGestureDetector.SimpleOnScaleGestureListener {

	final ImageCropActivity activity;

	@Override
	public final boolean onScale(ScaleGestureDetector detector) {
		activity.scale *= detector.getScaleFactor();
		// Clamped to the range 0.1 to 10; for example 8 × 1.5 = 12 becomes 10.
		activity.scale = Math.max(0.1f, Math.min(activity.scale, 10.0f));
		return true;
	}

	CropScaleListener(ImageCropActivity activity) {
		this.activity = activity;
	}
}
