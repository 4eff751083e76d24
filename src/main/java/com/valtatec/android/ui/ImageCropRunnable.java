package com.valtatec.android.ui;

/**
 * Calls superGoBack later; it carries no state besides the activity.
 */
final class ImageCropRunnable implements Runnable {
    final ImageCropActivity_ activity;

    public final void run() {
        activity.superGoBack();
    }

    ImageCropRunnable(ImageCropActivity_ activity) {
        this.activity = activity;
    }
}
