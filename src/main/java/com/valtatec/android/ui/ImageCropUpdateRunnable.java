package com.valtatec.android.ui;

/**
 * Calls doUpdate later; it carries no state besides the activity.
 */
final class ImageCropUpdateRunnable implements Runnable {
    final ImageCropActivity_ activity;

    public final void run() {
        activity.doUpdate();
    }

    ImageCropUpdateRunnable(ImageCropActivity_ activity) {
        this.activity = activity;
    }
}
