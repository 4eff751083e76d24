/*
 * Stand-in for the image cropping example's MoveGestureDetector
 * (com.choiboi.imagecroppingexample.gestures, not published anywhere): follows the focus point
 * (the mean of all pointers) of a touch gesture and reports how far it moved since the last
 * event. A pointer going down or up restarts the measure, so the change of pointers is no move.
 */
package com.choiboi.imagecroppingexample.gestures;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

public class MoveGestureDetector {

    public interface OnMoveGestureListener {
        boolean onMove(MoveGestureDetector detector);
    }

    public static class SimpleOnMoveGestureListener implements OnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            return false;
        }
    }

    private final OnMoveGestureListener listener;
    private final PointF focusDelta = new PointF();
    private PointF lastFocus;

    public MoveGestureDetector(Context context, OnMoveGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                lastFocus = focus(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (lastFocus == null) {
                    lastFocus = focus(event);
                    return true;
                }
                PointF current = focus(event);
                focusDelta.set(current.x - lastFocus.x, current.y - lastFocus.y);
                lastFocus = current;
                listener.onMove(this);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastFocus = null;
                focusDelta.set(0f, 0f);
                return true;
            default:
                return false;
        }
    }

    /**
     * The focus point of the event; on ACTION_POINTER_UP the pointer going up is left out.
     */
    private static PointF focus(MotionEvent event) {
        int skip = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float x = 0f;
        float y = 0f;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                x += event.getX(i);
                y += event.getY(i);
                count++;
            }
        }
        return count == 0 ? new PointF(event.getX(), event.getY()) : new PointF(x / count, y / count);
    }

    public PointF getFocusDelta() {
        return focusDelta;
    }
}
