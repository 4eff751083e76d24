package com.valtatec.android.ui;

/**
 * Calls superShowErrorDialog later with both values, passed in the order the constructor received them.
 */
final class ImageCropIntPairTask implements Runnable {
    final ImageCropActivity_ activity;
    final int firstValue;
    final int secondValue;

    public final void run() {
        activity.superShowErrorDialog(firstValue, secondValue);
    }

    ImageCropIntPairTask(ImageCropActivity_ activity, int firstValue, int secondValue) {
        this.activity = activity;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
