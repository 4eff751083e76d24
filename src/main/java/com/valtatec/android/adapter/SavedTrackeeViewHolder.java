/*
 * Holds the remove button and title view of a saved-record row. They are looked up once per
 * inflated view, so binding does not search the layout again.
 */
package com.valtatec.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtatec.android.R;

final class SavedTrackeeViewHolder extends RecyclerView.ViewHolder {
    final RouteAdapter owner;
    ImageView removeButton;
    TextView titleView;

    SavedTrackeeViewHolder(RouteAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        removeButton = (ImageView) (itemView.findViewById(R.id.removeSavedTrackee));
        titleView = (TextView) (itemView.findViewById(R.id.saveTrackeeTitle));
    }
}
