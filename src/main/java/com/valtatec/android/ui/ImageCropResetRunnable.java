package com.valtatec.android.ui;

/**
 * Calls doReset later; it carries no state besides the activity.
 */
final class ImageCropResetRunnable implements Runnable {
    final ImageCropActivity_ activity;

    public final void run() {
        activity.doReset();
    }

    ImageCropResetRunnable(ImageCropActivity_ activity) {
        this.activity = activity;
    }
}
