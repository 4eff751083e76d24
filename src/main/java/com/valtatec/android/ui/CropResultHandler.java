/*
 * Handler that receives the finished crop as message code 3, dismisses the shared progress dialog
 * and asks the user to confirm the result in an alert that shows the bitmap as its icon. The
 * activity is held through a WeakReference so a pending message does not keep it alive; OK goes to
 * CropConfirmListener and Cancel to CropCancelListener.
 */
package com.valtatec.android.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class CropResultHandler extends Handler {
    WeakReference<ImageCropActivity> activityRef;

    CropResultHandler(ImageCropActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        final ImageCropActivity activity = activityRef.get();
        // Messages with any other code are ignored.
        if (message.what == 3) {
            // The progress dialog is static, so it is dismissed even when the activity has already
            // been collected.
            if (ImageCropActivity.progressDialog != null) {
                ImageCropActivity.progressDialog.dismiss();
            }
            if (activity == null) {
                return;
            }
            final Bitmap bitmap = (Bitmap) message.obj;
            final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
            builder.setTitle(activity.getResources().getString(com.valtatec.android.R.string.crop_final));
            final BitmapDrawable draw = new BitmapDrawable(activity.getResources(), bitmap);
            builder.setIcon(draw);
            builder.setPositiveButton(
                    activity.getResources().getString(com.valtatec.android.R.string.ok),
                    new CropConfirmListener(this, draw, activity, bitmap));
            builder.setNegativeButton(
                    activity.getResources().getString(com.valtatec.android.R.string.cancel),
                    new CropCancelListener(this));
            final android.app.AlertDialog alert = builder.create();
            alert.show();
        }
    }

}
