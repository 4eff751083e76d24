/*
 * Stand-in for the image cropping example's RotateGestureDetector
 * (com.choiboi.imagecroppingexample.gestures, not published anywhere): while two or more pointers
 * are down, follows the angle of the line from the first to the second pointer and reports how
 * many degrees it turned since the last event (positive when it turned counter-clockwise on
 * screen).
 */
package com.choiboi.imagecroppingexample.gestures;

import android.content.Context;
import android.view.MotionEvent;

public class RotateGestureDetector {

    public interface OnRotateGestureListener {
        boolean onRotate(RotateGestureDetector detector);
    }

    public static class SimpleOnRotateGestureListener implements OnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            return false;
        }
    }

    private final OnRotateGestureListener listener;
    private float rotationDegreesDelta;
    private boolean inProgress;
    private double lastAngle;

    public RotateGestureDetector(Context context, OnRotateGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) {
                    lastAngle = angle(event);
                    inProgress = true;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (inProgress && event.getPointerCount() >= 2) {
                    double current = angle(event);
                    double delta = lastAngle - current;
                    // The shorter way round: a step over the +-180 boundary is no full turn.
                    if (delta > 180.0) {
                        delta -= 360.0;
                    } else if (delta < -180.0) {
                        delta += 360.0;
                    }
                    rotationDegreesDelta = (float) delta;
                    lastAngle = current;
                    listener.onRotate(this);
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                inProgress = false;
                rotationDegreesDelta = 0f;
                return true;
            default:
                return false;
        }
    }

    /**
     * Screen angle in degrees of the line from pointer 0 to pointer 1 (y grows downwards, so the
     * angle grows clockwise).
     */
    private static double angle(MotionEvent event) {
        return Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    public float getRotationDegreesDelta() {
        return rotationDegreesDelta;
    }
}
