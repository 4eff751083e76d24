package com.valtatec.android.ui;

/**
 * Calls superShowError later with the index captured at construction.
 */
final class ImageCropIntTask implements Runnable {
    final ImageCropActivity_ activity;
    final int index;

    public final void run() {
        activity.superShowError(index);
    }

    ImageCropIntTask(ImageCropActivity_ activity, int index) {
        this.activity = activity;
        this.index = index;
    }
}
