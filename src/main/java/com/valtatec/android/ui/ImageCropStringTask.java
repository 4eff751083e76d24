package com.valtatec.android.ui;

/**
 * Calls superShowErrorMessage later with the path captured at construction.
 */
final class ImageCropStringTask implements Runnable {
    final ImageCropActivity_ activity;
    final String path;

    public final void run() {
        activity.superShowErrorMessage(path);
    }

    ImageCropStringTask(ImageCropActivity_ activity, String path) {
        this.activity = activity;
        this.path = path;
    }
}
