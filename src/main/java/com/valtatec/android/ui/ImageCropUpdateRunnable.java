package com.valtatec.android.ui;

/**
 * Calls superShowWaitMessage later; it carries no state besides the activity.
 */
final class ImageCropUpdateRunnable implements Runnable {
    final ImageCropActivity_ activity;

    public final void run() {
        activity.superShowWaitMessage();
    }

    ImageCropUpdateRunnable(ImageCropActivity_ activity) {
        this.activity = activity;
    }
}
