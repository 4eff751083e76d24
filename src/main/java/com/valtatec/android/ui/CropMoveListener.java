/*
 * Drag gesture listener that adds each focus movement to the crop activity's translateX and
 * translateY, so successive moves build up a total offset.
 */
package com.valtatec.android.ui;

import android.graphics.PointF;

import com.choiboi.imagecroppingexample.gestures.MoveGestureDetector;

final class CropMoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
    final ImageCropActivity activity;

    @Override
    public final boolean onMove(MoveGestureDetector detector) {
        PointF d = detector.getFocusDelta();
        activity.translateX += d.x;
        activity.translateY += d.y;
        return true;
    }

    CropMoveListener(ImageCropActivity activity) {
        this.activity = activity;
    }
}
