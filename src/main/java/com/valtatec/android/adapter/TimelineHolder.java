package com.valtatec.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row of type 13: a timeline inside the list. Moves on it are kept by the timeline, not the list.
 */
final class TimelineHolder extends RecyclerView.ViewHolder {
    final TrackeeListAdapter adapter;
    View timelineView;
    TimelineHolder(TrackeeListAdapter adapter,View itemView) {
        super(itemView);
        this.adapter=adapter;
        timelineView=itemView;
        timelineView.setOnTouchListener(new TimelineOneTouchListener(this,adapter));
    }
}
