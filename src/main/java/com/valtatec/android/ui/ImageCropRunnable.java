package com.valtatec.android.ui;

/**
 * Calls setCurrentScreen later; it carries no state besides the activity.
 */
final class ImageCropRunnable implements Runnable {
    final ImageCropActivity_ activity;

    public final void run() {
        activity.setCurrentScreen();
    }

    ImageCropRunnable(ImageCropActivity_ activity) {
        this.activity = activity;
    }
}
