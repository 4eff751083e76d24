package com.valtatec.android.ui;

/**
 * Calls superHideLoading later; it carries no state besides the activity.
 */
final class ImageCropResetRunnable implements Runnable {
    final ImageCropActivity_ activity;

    public final void run() {
        activity.superHideLoading();
    }

    ImageCropResetRunnable(ImageCropActivity_ activity) {
        this.activity = activity;
    }
}
