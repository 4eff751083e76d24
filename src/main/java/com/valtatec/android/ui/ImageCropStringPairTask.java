package com.valtatec.android.ui;

/**
 * Calls superShowMessageDialog later with both strings, passed in the order the constructor received them.
 */
final class ImageCropStringPairTask implements Runnable {
    final ImageCropActivity_ activity;
    final String firstString;
    final String secondString;

    public final void run() {
        activity.superShowMessageDialog(firstString, secondString);
    }

    ImageCropStringPairTask(ImageCropActivity_ activity, String firstString, String secondString) {
        this.activity = activity;
        this.firstString = firstString;
        this.secondString = secondString;
    }
}
