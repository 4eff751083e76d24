/*
 * Background task that saves a cropped bitmap through the crop activity and routes any failure to
 * the thread's default uncaught-exception handler.
 */
package com.valtatec.android.ui;

import android.graphics.Bitmap;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs superSaveCroppedImage on the background executor, grouped by the given id and serial.
 */
final class BitmapSaveTask extends BackgroundExecutor.Task {
    final ImageCropActivity_ activity;
    final Bitmap bitmap;

    public final void execute() {
        try {
            activity.superSaveCroppedImage(bitmap);
        } catch (Throwable e) {
            // Every Throwable, errors included, is caught here and passed on, so a failed save is
            // not swallowed by the executor.
            Thread.getDefaultUncaughtExceptionHandler().
                    uncaughtException(Thread.currentThread(), e);
        }
    }

    BitmapSaveTask(ImageCropActivity_ activity, String id, long i, String serial, Bitmap bitmap) {
        // The delay given to BackgroundExecutor is always 0, so the task runs as soon as its
        // serial queue allows.
        super(id, 0, serial);
        this.activity = activity;
        this.bitmap = bitmap;
    }
}
