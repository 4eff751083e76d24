package com.valtatec.android.ui;

/**
 * Calls superShowLoading later with both values, passed in the order the constructor received them.
 */
final class ImageCropRangeTask implements Runnable {
    final ImageCropActivity_ activity;
    final int firstValue;
    final int secondValue;

    public final void run() {
        activity.superShowLoading(firstValue, secondValue);
    }

    ImageCropRangeTask(ImageCropActivity_ activity, int firstValue, int secondValue) {
        this.activity = activity;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
