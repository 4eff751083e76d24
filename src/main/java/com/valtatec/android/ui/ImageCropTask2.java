package com.valtatec.android.ui;

/**
 * Calls superDismissMessageDialog later; it carries no state besides the activity.
 */
final class ImageCropTask2 implements Runnable {
    final ImageCropActivity_ activity;

    public final void run() {
        activity.superDismissMessageDialog();
    }

    ImageCropTask2(ImageCropActivity_ activity) {
        this.activity = activity;
    }
}
