package com.valtatec.android.ui;

/**
 * Calls superShowLoadingMessage later with the index captured at construction.
 */
final class ImageCropIndexTask implements Runnable {
    final ImageCropActivity_ activity;
    final int index;

    public final void run() {
        activity.superShowLoadingMessage(index);
    }

    ImageCropIndexTask(ImageCropActivity_ activity, int index) {
        this.activity = activity;
        this.index = index;
    }
}
