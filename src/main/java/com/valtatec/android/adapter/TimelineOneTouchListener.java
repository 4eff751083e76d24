/*
 * Touch listener for TimelineHolder's timeline view. On every move event it asks the view's parent
 * not to intercept touches, so the drag stays with the timeline.
 */
package com.valtatec.android.adapter;

import android.view.MotionEvent;
import android.view.View;

final class TimelineOneTouchListener implements View.OnTouchListener{
    final TimelineHolder timelineHolder;
    final TrackeeListAdapter adapter;

    TimelineOneTouchListener(TimelineHolder timelineHolder, TrackeeListAdapter adapter) {
        this.timelineHolder = timelineHolder;
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                timelineHolder.timelineView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Returns false so the event still reaches the view's own touch handling.
        return false;
    }
}
