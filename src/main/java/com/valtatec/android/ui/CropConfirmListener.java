/*
 * Positive-button handler for the crop confirmation dialog: it stores the cropped drawable as the
 * shared marker bitmap, shows it in the crop view, clears the face template overlay, then
 * announces the finished crop on the event bus.
 */
package com.valtatec.android.ui;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.valtatec.android.dao.AppDao;
import com.valtatec.android.event.CloseCropActivity;

import de.greenrobot.event.EventBus;

final class CropConfirmListener implements DialogInterface.OnClickListener {

	final CropResultHandler resultHandler;
	final BitmapDrawable drawable;
	final ImageCropActivity activity;
	final Bitmap bitmap;

	CropConfirmListener(CropResultHandler resultHandler, BitmapDrawable drawable, ImageCropActivity activity,Bitmap bitmap) {
		this.resultHandler = resultHandler;
		this.drawable = drawable;
		this.activity = activity;
		this.bitmap = bitmap;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AppDao.markerBitmap = drawable;
		activity.cropImageView.setImageDrawable(drawable);
		activity.cropImageView.refreshDrawableState();
		activity.faceTemplateView.setImageDrawable(null);
		activity.faceTemplateView.refreshDrawableState();
		// The post happens before the dialog is cancelled, and subscribers receive the raw bitmap
		// rather than the drawable.
		EventBus.getDefault().post(new CloseCropActivity(bitmap));
		dialog.cancel();
	}
}
