/*
 * Holder for the trackee functions row (view type 8), with start, view, route and detail sections
 * plus a more icon. TrackeeListAdapter binds it from dataAccess.selectedBean instead of the row
 * item, marks the start and route sections selected, and gives all five views one click listener.
 * That listener therefore has to tell the five views apart itself.
 */
package com.valtatec.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtatec.android.R;

final class TrackeeFunctionsHolder  extends RecyclerView.ViewHolder {

    LinearLayout startTrackingLayout,viewTrackingLayout,routeTrackingLayout,detailTrackingLayout;
    ImageView  moreImage;
    TextView startTrackingText;
    final TrackeeListAdapter adapter;


    TrackeeFunctionsHolder(TrackeeListAdapter adapter,View itemView) {
        super(itemView);
        this.adapter=adapter;
        startTrackingLayout = (LinearLayout) itemView.findViewById(R.id.startTracking);
        viewTrackingLayout = (LinearLayout) itemView.findViewById(R.id.viewTracking);
        routeTrackingLayout = (LinearLayout) itemView.findViewById(R.id.routeTracking);
        detailTrackingLayout = (LinearLayout) itemView.findViewById(R.id.detailTracking);
        moreImage = (ImageView) itemView.findViewById(R.id.imgMore);

        // The adapter switches this text between the start-tracking and stop-tracking labels
        // during binding.
        startTrackingText = (TextView) itemView.findViewById(R.id.startTrackingTxt);
    }
}
