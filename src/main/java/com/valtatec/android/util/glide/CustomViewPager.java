/*
 * Wraps a view pager so paging by swipe can be switched off, either fully or for one direction.
 * Both touch handlers ask the same check, and that check only runs while swiping is disabled; the
 * mode then decides whether each event reaches the pager. setSwipeConfig changes both fields
 * together, and the change applies from the next touch event.
 */
package com.valtatec.android.util.glide;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {

    private boolean swipeEnabled = true;
    private int swipeMode = TabScrollMode.ALL;
    /**
     * X position of the last ACTION_DOWN, recorded only while swiping is disabled and the mode is
     * a directional one.
     */
    private float touchStartX;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While swiping is enabled the && short-circuits, so isSwipeAllowed is never called;
        // returning false drops the event before the pager sees it.
        if (!swipeEnabled && !isSwipeAllowed(event)) {
            return false;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Declining to intercept here leaves touches going to child views even while paging is
        // blocked.
        if (!swipeEnabled && !isSwipeAllowed(event)) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Set the enabled state of paging and the swipe directions allowed while it is disabled.
     */
    public final void setSwipeConfig(boolean enabled, int mode) {
        this.swipeEnabled = enabled;
        this.swipeMode = mode;
    }

    private boolean isSwipeAllowed(MotionEvent event) {
        if (this.swipeMode == TabScrollMode.ALL) {
            return true;
        }
        if (this.swipeMode == TabScrollMode.NONE) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.touchStartX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            try {
                //direction
                float dx = event.getX() - this.touchStartX;
                // Example: a press at x=200 then a move to x=150 gives dx=-50, a next-page swipe,
                // which is refused only in PREVIOUS_ONLY mode. A move with dx of 0 is allowed.
                if (dx > 0) {
                    //prev flip
                    if (this.swipeMode == TabScrollMode.NEXT_ONLY) {
                        return false;
                    }
                } else if (dx < 0) {
                    //next flip
                    if (this.swipeMode == TabScrollMode.PREVIOUS_ONLY) {
                        return false;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
        // Down events, other actions and permitted moves all end here as allowed.
        return true;
    }
}
