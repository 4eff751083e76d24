/*
 * Touch listener for TimelineRouteHolder's timeline view. On every move event it asks the view's
 * parent not to intercept touches, so the drag stays with the timeline.
 */
package com.valtatec.android.adapter;

import android.view.MotionEvent;
import android.view.View;

final class TimelineTwoTouchListener implements View.OnTouchListener{
    final TimelineRouteHolder routeHolder;
    final  TrackeeListAdapter adapter;

    TimelineTwoTouchListener(TimelineRouteHolder routeHolder, TrackeeListAdapter adapter) {
        this.routeHolder = routeHolder;
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                routeHolder.timelineView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Returns false so the event still reaches the view's own touch handling.
        return false;
    }
}
